package com.elletra.app.feature

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import charging.session.ChargingSessionService
import com.elletra.app.common.Failure
import com.elletra.app.common.Outcome
import com.elletra.analytics.RecordingCrashlytics
import com.elletra.analytics.RecordingFirebaseAnalytics
import com.elletra.analytics.RecordingFlurryAgent
import com.elletra.analytics.RecordingFlurryBuilder
import com.elletra.app.common.Value
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.payment.AdyenAddingInterface
import com.elletra.selravel.repository.user.SelravelUserPaymentMethodsInterface
import com.elletra.selravel.standin.SelravelStandInServer
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Base of the screens' view-model tests: the program's start (ElletraApplication and its Koin graph) pointed at a
 * stand-in backend that the test starts, with a signed-up user. The analytics SDKs' calls are noted by the shadows of
 * AnalyticsRepositoryTest, as their real ones need the app's Firebase project.
 */
@Config(shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class,
    RecordingFlurryBuilder::class])
/**
 * Subclasses run under Robolectric, which creates the application, and with it the Koin graph,
 * anew for each test.
 */
abstract class StandInAppTest {

    companion object {
        lateinit var server: SelravelStandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // One server serves every test in the class, so the data that tests add stays on it
            // until the class ends.
            server = SelravelStandInServer().start()
            System.setProperty("elletra.backend", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            // Cleared so that test classes run later never reach this stopped server.
            System.clearProperty("elletra.backend")
            server.stop()
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Reads from the global Koin context, which exists only between the application's start and
     * stop().
     */
    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get(T::class, null, null)

    fun signUp(email: String) = runBlocking {
        // Registers and logs in. "Secret123" is the current password that the password-change test
        // relies on.
        get<AuthenticationService>().register(email, "Secret123", email, false, true)
    }

    /** Adds a card through the payment endpoint, with the payments approved; gives its reference. */
    fun addCard(): String {
        server.paymentsApproved = true
        val client = get<SelravelClient>()
        val body = """{"paymentMethod":{"type":"scheme"},"returnUrl":"app://x"}""".toRequestBody("application/json".toMediaType())
        // execute() is synchronous, so the card exists before the list is fetched.
        client.createService(AdyenAddingInterface::class).retrofitInterface.postPaymentMethod(body).execute()
        return runBlocking {
            // The last method in the list is taken as the card just added; body()!! fails the test
            // on an empty answer.
            client.createService(SelravelUserPaymentMethodsInterface::class).retrofitInterface.getPaymentMethods().body()!!
                .last().reference
        }
    }

    /** Charges once at station 1001 with a card added, so that the user has a session and its bill. */
    fun chargeOnce() {
        val card = addCard()
        runBlocking {
            val sessions = get<ChargingSessionService>()
            // sessionId!! fails the test if the start gave no session.
            sessions.stopCharging(sessions.startCharging(1001, 2001, card).sessionId!!)
        }
    }

    /** Runs the main looper until [done] holds (or [tries] times ten milliseconds, about twenty seconds, pass). */
    fun waitFor(tries: Int = 2000, done: () -> Boolean) {
        // 2000 tries of about 10 ms each come to roughly twenty seconds.
        repeat(tries) {
            // Idling runs everything posted to the main looper, LiveData posts included.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [done] holds for the live data's value (or about twenty seconds pass). */
    fun <T> LiveData<T>.await(tries: Int = 2000, done: (T?) -> Boolean = { it != null }): T? {
        // An active observer makes live data that computes on activation produce its values;
        // unobserved, its value can stay empty.
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            waitFor(tries) { done(value) }
            return value
        } finally {
            // Removed even when the wait throws, so no observer outlives the call.
            removeObserver(observer)
        }
    }

    /**
     * As [await], asking again now and then as a screen does when it is opened again: the services keep the last
     * answer that came, and one to an earlier request can come last.
     */
    fun <T> LiveData<T>.awaitRefreshed(refresh: () -> Unit, done: (T?) -> Boolean): T? {
        // Ten rounds of 200 tries each come to the same twenty seconds or so as await.
        repeat(10) {
            refresh()
            await(200, done).let { if (done(it)) return it }
        }
        // When no round held, the last value is returned for the caller's assertion to reject.
        return value
    }

    /** Waits for an outcome that is no longer in progress. */
    fun <T> LiveData<Outcome<T>>.settled(): Outcome<T>? = await { it is Value<*> || it is Failure<*> }
}
