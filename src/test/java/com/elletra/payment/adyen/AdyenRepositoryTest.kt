/*
 * Runs the app's Adyen repository over a SelravelOAuthClient pointed at a server that the test
 * starts, with a German locale. JUnit makes a new instance for each test, so the server, the
 * wallet and the list of reported errors start fresh, and stop() shuts the server down afterwards.
 * The tests cover a card that is refused until server.paymentsApproved is set, a redirect
 * completed with its details, and the exceptions and reported errors of failing calls.
 */
package com.elletra.payment.adyen

import android.app.Application
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.SelravelError
import com.elletra.selravel.oauth.RefreshableToken
import com.elletra.selravel.repository.user.SelravelUserPaymentMethodsInterface
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.utils.ElletraException
import com.elletra.utils.LocaleProvider
import com.elletra.utils.UserIsNotAuthenticatedException
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.createAuthenticationService
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** Adding payment methods through the app's Adyen repository against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdyenRepositoryTest {

    private val server = SelravelStandInServer().start()
    private val wallet = SelravelClientTest.wallet()
    private val errors = mutableListOf<SelravelError>()
    /**
     * The last argument collects each error that the client reports; errors() checks this list.
     */
    private val client = SelravelOAuthClient("id", "secret", false, server.url, null, null, wallet) { errors.add(it) }
    private val locale = object : LocaleProvider { override val locale: Locale = Locale.GERMANY }
    private val repository = AdyenRepositoryFactory.create(client, locale)

    @After
    fun stop() = server.stop()

    private fun signedUp() = runBlocking {
        AuthenticationService.createAuthenticationService(client) {}.register("eva@example.com", "secret123", "en", false, true)
    }

    /**
     * Reads the account's payment methods straight from the server through the Retrofit interface,
     * bypassing the repository, so the checks see what was stored.
     */
    private fun savedMethods() = runBlocking {
        client.getSelravelClient().createService(SelravelUserPaymentMethodsInterface::class).retrofitInterface
            .getPaymentMethods().body()!!
    }

    /**
     * Runs the suspending block, catches whatever it throws and asserts its type. reified lets is
     * T test the type, and the message shows the throwable, or null when nothing was thrown.
     */
    private inline fun <reified T : Throwable> fails(noinline block: suspend () -> Unit) =
        runCatching { runBlocking { block() } }.exceptionOrNull().let { assertTrue("$it", it is T) }

    @Test
    fun addingCardIsRefusedUntilPaymentsAreApproved() = runBlocking {
        signedUp()
        assertEquals(listOf("scheme", "ideal"), repository.fetchPaymentMethods().paymentMethods!!.map { it.type })
        val card = AdyenAddPaymentParameters("""{"type":"scheme","encryptedCardNumber":"x"}""", "adyencheckoutlist://app")
        val refused = repository.addPayment(card)
        assertEquals(AdyenPaymentResult.Status.REFUSED, refused.status)
        assertNull(refused.action)
        assertTrue(savedMethods().isEmpty())
        server.paymentsApproved = true
        assertEquals(AdyenPaymentResult.Status.SUCCESS, repository.addPayment(card).status)
        assertEquals(1, savedMethods().size)
    }

    @Test
    fun redirectIsCompletedWithTheDetails() = runBlocking {
        signedUp()
        val redirect = repository.addPayment(AdyenAddPaymentParameters("""{"type":"ideal","issuer":"1121"}""", "app://x"))
        assertEquals(AdyenPaymentResult.Status.ACTION, redirect.status)
        val action = redirect.action as RedirectAction
        // The details pair the paymentData of the redirect action with a redirectResult entry.
        val details = AdyenPaymentDetailsParameters(action.paymentData, JSONObject().put("redirectResult", "ok"))
        // Approval is switched on only now, after the ideal payment has already received its
        // ACTION answer.
        server.paymentsApproved = true
        assertEquals(AdyenPaymentResult.Status.SUCCESS, repository.submitPaymentDetails(details).status)
        // Its paymentData is used up.
        assertEquals(AdyenPaymentResult.Status.REFUSED, repository.submitPaymentDetails(details).status)
        // The one method stored after the redirect is listed with type "sepa", not "ideal".
        assertEquals("sepa", savedMethods().single().type)
    }

    @Test
    fun errors() {
        val card = AdyenAddPaymentParameters("""{"type":"scheme"}""", "app://x")
        fails<UserIsNotAuthenticatedException> { repository.addPayment(card) }
        fails<JSONException> { repository.addPayment(AdyenAddPaymentParameters("not json", "app://x")) }
        // Saves a made-up token, whose expiry lies an hour ahead, into the wallet without
        // registering, so the wallet holds a token that the server never issued.
        wallet.saveUserToken(object : RefreshableToken {
            override val expirationDate: OffsetDateTime = OffsetDateTime.now().plusHours(1)
            override val token = "forged"
            override val refreshToken = "forged"
        })
        fails<ElletraException.Account.CredentialsIncorrectException> { repository.fetchPaymentMethods() }
        // Only this call reported an error to the callback; the two failures above added nothing
        // to the list.
        assertEquals(listOf<SelravelError>(CredentialsIncorrectError()), errors)
    }
}
