/*
 * Starts the program's own application under StandInAppTest and checks what it registered in Koin.
 * Every root-scope definition must resolve, along with a list of types the screens inject. The
 * authentication flow's tabs must be sign-up then log-in. A signed-up user must count as logged in
 * until logout. The definitions are read through Koin's internal scope registry.
 */
package com.elletra.app

import com.elletra.app.config.AuthenticationFlow
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.authentication.login.EmailLogInFragment
import com.elletra.app.feature.authentication.signup.EmailSignUpFragment
import com.elletra.app.feature.formatter.DetailFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.places.PlaceSearch
import app.poi.station.StationImageService
import app.talmemex.RfidChargingKeyServiceApi
import com.elletra.authentication.PasswordResettingService
import subscription.SubscriptionService
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start: the manifest's application, pointed by its setting at the stand-in backend that the test starts. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest : StandInAppTest() {

    @Test
    fun startRegistersTheServicesAndReachesTheStandIn() {
        assertTrue(RuntimeEnvironment.getApplication() is ElletraApplication)
        val koin = KoinContextHandler.get()
        // Places SDK 6 can't initialise on this Java (README), so its client is left out here.
        val definitions = koin._scopeRegistry.rootScope._scopeDefinition.definitions
            .filter { PlaceSearch::class !in it.secondaryTypes }
        // A lower bound on the count, not an exact number, so adding definitions keeps the test
        // passing.
        assertTrue(definitions.size > 40)
        // Each definition is resolved by its primary type with no qualifier and no parameters. One
        // that cannot be built fails with its type as the message.
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, null, null)) }
        // Types the screens inject, registered through the first commit's definitions.
        listOf(
            SubscriptionService::class, StationImageService::class, RfidChargingKeyServiceApi::class,
            PasswordResettingService::class, ExtraFormatter::class, DetailFormatter::class, ImageFormatter::class
        ).forEach { assertNotNull(it.toString(), koin.get<Any>(it, null, null)) }
        // The order of the tabs is checked, not only their presence.
        assertEquals(
            listOf(EmailSignUpFragment::class, EmailLogInFragment::class),
            koin.get<AuthenticationFlow>().tabs.map { it.fragmentClass }
        )

        // The same service instance is asked before and after logout. runBlocking waits for the
        // suspending logout before the state is read.
        val authentication = koin.get<AuthenticationService>()
        signUp("ann@example.com")
        assertTrue(authentication.isLoggedIn())
        runBlocking { authentication.logout() }
        assertFalse(authentication.isLoggedIn())
    }
}
