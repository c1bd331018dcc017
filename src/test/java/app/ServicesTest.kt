/*
 * Drives the app's domain services end to end over HTTP against a server object started here. Its
 * recorded feedback and issues can be read back, and it can be seeded with RFID cards and
 * vouchers. JUnit creates a new instance of this class for each test, so every test gets its own
 * server, wallet and OAuth client, and the server is stopped afterwards. Most tests first register
 * one fixed account, then call services in an order where later steps depend on the state earlier
 * ones left on the server.
 */
package app

import address.Country
import address.UserAddress
import app.bills.BillsService
import app.charging.station.SessionEndReason
import app.country.CountryService
import app.country.flags.CountryFlagProvider
import app.country.flags.usingCountryFlagsIO
import app.country.selravel.usingSelravel
import app.feedback.AppFeedbackService
import app.feedback.StationFeedbackService
import app.feedback.usingSelravel
import app.model.ChargingKey
import app.selravel.bills.usingSelravel
import app.selravel.order.OrderItem
import app.selravel.order.OrderRepository
import app.selravel.order.ShopOrder
import app.selravel.order.usingSelravel
import app.session.selravel.usingSelravel
import app.subscription.selravel.SelravelSubscriptionService
import app.survey.SurveyService
import app.survey.UserDetailsService
import com.elletra.preferences.androidDefault
import app.survey.usingSelravel
import app.talmemex.ChargingKeyService
import app.talmemex.RfidChargingKeyServiceApi
import com.elletra.thenewplugsurfing.keys.usingSelravelForAndroid
import app.talmemex.usingSelravel
import app.charging.session.CurrencyAmount
import charging.session.ChargingSessionService
import com.elletra.connector.ConnectorTypeService
import com.elletra.connector.usingSelravelForAndroid
import com.elletra.payment.PaymentServiceFactory
import com.elletra.payment.voucher.VoucherService
import com.elletra.payment.voucher.usingSelravel
import org.robolectric.RuntimeEnvironment
import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.country.dialcode.default
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelOAuthClient
import android.app.Application
import com.elletra.selravel.SelravelClientTest
import com.elletra.selravel.SelravelError
import com.elletra.selravel.oauth.RefreshableToken
import com.elletra.selravel.repository.payment.AdyenAddingInterface
import com.elletra.selravel.repository.user.SelravelUserPaymentMethodsInterface
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.sessions.ChargingSessionsHistoryService
import com.elletra.sessions.DefaultStationHistoryService
import com.elletra.sessions.StationHistoryRepository
import com.elletra.sessions.StationSession
import com.elletra.sessions.selravel.usingSelravel
import com.elletra.utils.ByteArrayEncoder
import com.elletra.utils.ElletraException
import com.elletra.utils.LocaleProvider
import com.elletra.authentication.AuthenticationService
import com.elletra.authentication.LoginMethod
import com.elletra.authentication.PasswordResettingService
import com.elletra.authentication.createAuthenticationService
import com.elletra.authentication.createPasswordResettingService
import java.io.File
import java.util.Base64
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** Each domain service, built by the factory the app uses, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesTest {

    /**
     * Started while the instance is constructed. Since each test method gets a new instance, no
     * server state carries over between tests.
     */
    private val server = SelravelStandInServer().start()
    private val wallet = SelravelClientTest.wallet()
    /**
     * Collects every SelravelError the OAuth client reports through its callback. Only
     * unknownTokenIsRefusedAndForcesLogout inspects it.
     */
    private val errors = mutableListOf<SelravelError>()
    private val client2 = SelravelOAuthClient("id", "secret", false, server.url, null, null, wallet) { errors.add(it) }
    private val client = client2.getSelravelClient()
    private var wiped = false
    /**
     * The logout callback records that it ran and empties the wallet. The authentication test
     * checks the flag after logout.
     */
    private val auth = AuthenticationService.createAuthenticationService(client2) { wiped = true; wallet.clearTokens() }
    /**
     * Standard Base64 from java.util, handed to UserDetailsService for turning bytes into text.
     */
    private val encoder = object : ByteArrayEncoder {
        override fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
    }

    @After
    fun stop() = server.stop()

    /**
     * The block is not suspending, so suspend calls inside it are wrapped in their own
     * runBlocking. If nothing is thrown, the message reads null and the assertion fails. A
     * throwable of the wrong type also fails, with its own text as the message.
     */
    private inline fun <reified T : Throwable> fails(block: () -> Unit) =
        runCatching(block).exceptionOrNull().let { assertTrue("$it", it is T) }

    /**
     * Registers the same address every time. A second call within one test fails with
     * InvalidEmailException, as the authentication test shows.
     */
    private suspend fun signedUp() = auth.register("eva@example.com", "secret123", "en", false, true)

    /** Adds a card through the payment endpoint, which the stand-in only accepts when payments are approved. */
    private fun addCard(): String {
        // The flag stays on for the rest of the test, so later payment-method posts are accepted
        // too.
        server.paymentsApproved = true
        val body = """{"paymentMethod":{"type":"scheme"},"returnUrl":"app://x"}""".toRequestBody("application/json".toMediaType())
        // The response of the synchronous execute() is ignored; the new card is only observed
        // through the listing below.
        client.createService(AdyenAddingInterface::class).retrofitInterface.postPaymentMethod(body).execute()
        return runBlocking {
            // Returns the reference of the last listed method, which assumes the newest card is
            // listed last.
            client.createService(SelravelUserPaymentMethodsInterface::class).retrofitInterface.getPaymentMethods().body()!!
                .last().reference
        }
    }

    @Test
    fun authentication() = runBlocking {
        assertFalse(auth.isLoggedIn())
        signedUp()
        assertTrue(auth.isLoggedIn())
        auth.logout()
        assertTrue(wiped)
        assertFalse(auth.isLoggedIn())
        fails<ElletraException.Account.CredentialsIncorrectException> {
            runBlocking { auth.login("eva@example.com", "wrong-pass", "en", false, LoginMethod.PASSWORD) }
        }
        fails<ElletraException.Account.InvalidEmailException> { runBlocking { signedUp() } }
        auth.login("eva@example.com", "secret123", "en", false, LoginMethod.PASSWORD)
        assertTrue(auth.isLoggedIn())
        PasswordResettingService.createPasswordResettingService(client2).resetPassword("eva@example.com")
    }

    @Test
    fun unknownTokenIsRefusedAndForcesLogout() = runBlocking {
        // A token the server never issued, dated to expire an hour from now, so it is not yet past
        // its expiry when sent.
        wallet.saveUserToken(object : RefreshableToken {
            override val expirationDate: OffsetDateTime = OffsetDateTime.now().plusHours(1)
            override val token = "forged"
            override val refreshToken = "forged"
        })
        fails<ElletraException.Account.CredentialsIncorrectException> {
            runBlocking { UserDetailsService.usingSelravel(client2, encoder).refreshUserDetails() }
        }
        // single() also fails if the client reported no error or more than one. The equality check
        // depends on how CredentialsIncorrectError compares.
        assertEquals(CredentialsIncorrectError(), errors.single())
    }

    @Test
    fun userDetails() = runBlocking {
        signedUp()
        val service = UserDetailsService.usingSelravel(client2, encoder)
        val address = UserAddress("Eva", "Ek", "Hauptstr.", "3", "Berlin", "10115", Country("DE"), null)
        // Names and delivery data are written before the refresh, so the first value of the flow
        // already holds them.
        service.editUserNames("Eva", "Ek")
        service.editUserDeliveryData(address)
        service.refreshUserDetails()
        val details = service.userDetailsFlow.first()
        assertEquals("Eva", details.firstName)
        assertEquals(address, details.deliveryAddress)
        // Comparing with == true makes a null fail just as false does.
        assertTrue(details.userSharingOemData == true)
        // SurveyService is built on the same UserDetailsService. Postponing is expected to set the
        // date read back below to the current time, checked to within one minute.
        SurveyService.androidDefault(RuntimeEnvironment.getApplication(), service).postponeSurvey()
        assertTrue(service.userDetailsFlow.first().lastReviewDate!!.isAfter(OffsetDateTime.now().minusMinutes(1)))
        // editUserAddress is called with a wrong current password and two matching new ones, and
        // must be refused.
        fails<ElletraException.Account.CredentialsIncorrectException> {
            runBlocking { service.editUserAddress("wrong-pass", "newsecret1", "newsecret1") }
        }
    }

    @Test
    fun feedback() = runBlocking {
        signedUp()
        AppFeedbackService.usingSelravel(client, "agent").submitAppFeedback("Works well")
        val stations = StationFeedbackService.usingSelravel(client, "agent")
        stations.sendStationRating(1001, 4, "Fine")
        stations.reportStationIssue(1003, SessionEndReason.SESSION_BROKEN, "Cable broken")
        // The server records each submission as a map of its JSON fields.
        assertEquals("Works well", server.feedback.single()["text"])
        // The rating goes out as 4 but is expected back as the Double 4.0, and the station id as
        // the Long 1003L. assertEquals on boxed values compares types too, so 4 or 1003 would not
        // match.
        assertEquals(4.0, server.reviews.single()["rating"])
        assertEquals(1003L, server.issues.single()["stationId"])
    }

    @Test
    fun chargingSessionHistoryAndBills() = runBlocking {
        signedUp()
        val history = mutableListOf<StationSession>()
        // An in-memory history. updateSession appends with an id equal to the current size, so ids
        // equal list indexes, which saveSession relies on to overwrite by index. Example: the
        // first session gets id 0 at index 0, and the second gets id 1 at index 1.
        val stationHistory = DefaultStationHistoryService(object : StationHistoryRepository {
            override suspend fun getStationSessions(stationId: Long) = history.filter { it.stationId == stationId }
            override suspend fun updateSession(stationId: Long, startTime: OffsetDateTime, stopId: Long?, endTime: OffsetDateTime?, sessionId: Long?) {
                history.add(StationSession(history.size.toLong(), stationId, startTime, endTime, stopId, sessionId))
            }
            override suspend fun findLatestSession(stationId: Long) = history.lastOrNull { it.stationId == stationId }
            override suspend fun saveSession(session: StationSession) { history[session.id.toInt()] = session }
        })
        val sessions = ChargingSessionService.usingSelravel(client, stationHistory)
        // No card exists yet and "none" names no stored method, so starting is refused.
        fails<ElletraException.Payment.UserHasNoPaymentMethodException> { runBlocking { sessions.startCharging(1001, 2001, "none") } }
        val card = addCard()
        val started = sessions.startCharging(1001, 2001, card)
        assertTrue(started.isStoppable)
        // A successful start records exactly one history entry, whose stopId is the new session
        // id.
        assertEquals(started.sessionId, history.single().stopId)
        // Starting again with the same arguments while the first session runs is refused.
        fails<ElletraException.ChargingSession.StartStopException> { runBlocking { sessions.startCharging(1001, 2001, card) } }
        sessions.stopCharging(started.sessionId!!)

        val recent = ChargingSessionsHistoryService.usingSelravel(client)
        recent.fetchRecentChargingSessions()
        // Only the session just stopped exists, so the recent list holds a single entry, for
        // station 1001.
        assertEquals(1001L, recent.recentSessionsFlow.first().single().stationId)

        val bills = BillsService.usingSelravel(client)
        bills.fetchRecentBills()
        val bill = bills.billsFlow.first().single()
        val file = File.createTempFile("bill", ".pdf").apply { deleteOnExit() }
        bills.downloadBill(bill, file)
        // The downloaded bill is checked only by its PDF header.
        assertTrue(file.readText().startsWith("%PDF"))
    }

    @Test
    fun subscriptions() = runBlocking {
        signedUp()
        val service = SelravelSubscriptionService(client2)
        service.fetchAvailableSubscriptionPlans()
        // The outer first() takes the flow's current list, and the inner first() takes its first
        // plan.
        val plan = service.availableSubscriptionPlans.first().first()
        service.fetchActiveSubscriptionPlan()
        // A newly registered account has no active plan.
        assertNull(service.activeSubscriptionPlan.first())
        service.subscribeToPlan(plan)
        assertEquals(plan.id, service.activeSubscriptionPlan.first()!!.plan.id)
        fails<ElletraException.Subscription.AnotherSubscriptionIsActiveException> { runBlocking { service.subscribeToPlan(plan) } }
        service.cancelCurrentSubscription()
        // Cancelling keeps the active plan but gives it a cancellation date.
        assertNotNull(service.activeSubscriptionPlan.first()!!.cancellationDate)
    }

    @Test
    fun chargingKeys() = runBlocking {
        signedUp()
        // Seeds the one RFID the lookup below can find; any other value, such as FFFF, is unknown.
        server.addRfidCard("04A1B2", "DE*ELT*C12345", "7")
        val rfid = RfidChargingKeyServiceApi.usingSelravel(client)
        fails<ElletraException.ChargingKey.KeyNotFoundUsingRfidException> { runBlocking { rfid.getKeyByRfid("FFFF") } }
        val instance = rfid.getKeyByRfid("04A1B2")
        // Built with the app context and client2, whereas the RFID lookup above uses the plain
        // client.
        val keys = ChargingKeyService.usingSelravelForAndroid(RuntimeEnvironment.getApplication(), client2)
        keys.addChargingKey(instance)
        val key = keys.keysFlow.first().single()
        assertEquals(instance.evcoId, key.evcoId)
        // A key is activated when added. deactivateKey changes it to LOCKED, which the next read
        // of the flow shows.
        assertEquals(ChargingKey.Status.ACTIVATED, key.status)
        keys.deactivateKey(key)
        assertEquals(ChargingKey.Status.LOCKED, keys.keysFlow.first().single().status)
    }

    @Test
    fun shopping() = runBlocking {
        signedUp()
        val orders = OrderRepository.usingSelravel(client)
        // The first entry returned by fetchOrders is used as the product to order.
        val product = orders.fetchOrders().first()
        val address = UserAddress("Eva", "Ek", "Hauptstr.", "3", "Berlin", "10115", Country("DE"), null)
        fails<ElletraException.Payment.UserHasNoPaymentMethodException> {
            // The same address fills both address slots, and "none" names no stored method, so the
            // order is refused before any card exists.
            runBlocking { orders.placeOrder(ShopOrder(listOf(OrderItem(2, product)), address, address, "none")) }
        }
        orders.placeOrder(ShopOrder(listOf(OrderItem(2, product)), address, address, addCard()))
    }

    @Test
    fun paymentMethodsAndVouchers() = runBlocking {
        signedUp()
        val payments = PaymentServiceFactory.createPaymentService(RuntimeEnvironment.getApplication(), client2)
        val body = """{"paymentMethod":{"type":"scheme"},"returnUrl":"app://x"}""".toRequestBody("application/json".toMediaType())
        // Posted before paymentsApproved is set, so the server answers with a body whose isSuccess
        // is false.
        val refused = client.createService(AdyenAddingInterface::class).retrofitInterface.postPaymentMethod(body).execute().body()!!
        assertFalse(refused.isSuccess)
        payments.requestPaymentMethodsUpdate()
        // The refused post left no payment method behind.
        assertTrue(payments.paymentMethodsFlow.first().isEmpty())
        addCard()
        addCard()
        payments.requestPaymentMethodsUpdate()
        // Destructuring throws unless at least two methods are listed. The card added later is
        // expected to be the default.
        val (first, second) = payments.paymentMethodsFlow.first()
        assertTrue(second.isDefault && !first.isDefault)
        payments.setDefaultPaymentMethod(first)
        assertTrue(payments.paymentMethodsFlow.first().first { it.id == first.id }.isDefault)
        payments.removePaymentMethod(second)
        // Removing the second method leaves exactly the first.
        assertEquals(listOf(first.id), payments.paymentMethodsFlow.first().map { it.id })

        val vouchers = VoucherService.usingSelravel(client2)
        server.addVoucher("WELCOME10", 10.0)
        vouchers.redeemVoucher("WELCOME10")
        // Redeeming the seeded code is expected to bring the credit the service emits to 10.0 in
        // EUR.
        assertEquals(CurrencyAmount("EUR", 10.0), vouchers.updates.first())
        // The same code a second time is refused as already used, and a code never seeded as not
        // found.
        fails<ElletraException.Voucher.AlreadyUsedException> { runBlocking { vouchers.redeemVoucher("WELCOME10") } }
        fails<ElletraException.Voucher.NotFoundException> { runBlocking { vouchers.redeemVoucher("NOPE") } }
    }

    @Test
    fun connectorTypes() = runBlocking {
        // No account is registered here: connector types load through the plain client alone.
        val types = ConnectorTypeService.usingSelravelForAndroid(RuntimeEnvironment.getApplication(), client)
        types.requestAllConnectorTypesUpdate()
        // The names must come back in exactly this order.
        assertEquals(listOf("Type2", "Combo", "CHAdeMO"), types.getAllConnectorTypes().map { it.name })
    }

    @Test
    fun countries() = runBlocking {
        // With a German locale, country names come back in German, so DE is expected to be named
        // Deutschland.
        val locale = object : LocaleProvider { override val locale: Locale = Locale.GERMAN }
        val countries = CountryService.usingSelravel(client2, locale, CountryFlagProvider.usingCountryFlagsIO(), DialCodeFactory.default())
        assertTrue(countries.getAllCountriesAvailableForAddress().any { it.code == "DE" && it.name == "Deutschland" })
    }
}
