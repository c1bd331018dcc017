package com.elletra.app

import com.elletra.app.config.AuthenticationFlow
import com.elletra.app.feature.authentication.login.EmailLogInFragment
import com.elletra.app.feature.authentication.signup.EmailSignUpFragment
import com.elletra.places.PlaceSearch
import h.d.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start: the manifest's application, pointed at the stand-in backend by its setting. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            System.setProperty("elletra.backend", "stand-in")
        }

        @AfterClass
        @JvmStatic
        fun reset() {
            System.clearProperty("elletra.backend")
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun startRegistersTheServicesAndReachesTheStandIn() {
        assertTrue(RuntimeEnvironment.getApplication() is ElletraApplication)
        val koin = KoinContextHandler.get()
        // Places SDK 6 can't initialise on this Java (README), so its client is left out here.
        val definitions = koin._scopeRegistry.rootScope._scopeDefinition.definitions
            .filter { PlaceSearch::class !in it.secondaryTypes }
        assertTrue(definitions.size > 40)
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, null, null)) }
        assertEquals(
            listOf(EmailSignUpFragment::class, EmailLogInFragment::class),
            koin.get<AuthenticationFlow>().tabs.map { it.fragmentClass }
        )

        val authentication = koin.get<AuthenticationService>()
        runBlocking { authentication.register("ann@example.com", "Secret123", "ann@example.com", false, true) }
        assertTrue(authentication.isLoggedIn())
        runBlocking { authentication.logout() }
        assertFalse(authentication.isLoggedIn())
    }
}
