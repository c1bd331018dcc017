/*
 * Records each call that AnalyticsRepository makes into Flurry, Firebase Analytics and
 * Crashlytics. Robolectric shadows replace those SDK methods and append one line per call to the
 * shared sdkCalls list. The test class registers the shadows in @Config and clears the list before
 * each test. It then drives the repository through its log methods and compares the whole list, so
 * the order of calls across the three SDKs is checked too.
 */
package com.elletra.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryEventRecordStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** What reached the three SDKs, in order; the shadows below note each call at the SDKs' own API. */
val sdkCalls = mutableListOf<String>()

@Implements(FirebaseAnalytics::class)
class RecordingFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // Bundle keys are sorted before printing, so the line does not depend on the Bundle's
        // order. An event with no Bundle prints "null".
        sdkCalls += "firebase $name ${params?.keySet()?.sorted()?.map { "$it=${params.getString(it)}" }}"
    }
}

@Implements(FirebaseCrashlytics::class)
class RecordingCrashlytics {
    @Implementation
    fun log(message: String) { sdkCalls += "crashlytics $message" }

    /**
     * Only the throwable's message is noted, so two exceptions of different classes with the same
     * message produce the same line.
     */
    @Implementation
    fun recordException(throwable: Throwable) { sdkCalls += "crashlytics recorded ${throwable.message}" }

    companion object {
        /** The real one asks an initialised FirebaseApp, which needs the app's Firebase project settings. */
        @JvmStatic @Implementation
        fun getInstance(): FirebaseCrashlytics =
            ReflectionHelpers.callConstructor(FirebaseCrashlytics::class.java, ClassParameter(CrashlyticsCore::class.java, null))
    }
}

@Implements(FlurryAgent::class)
class RecordingFlurryAgent {
    companion object {
        @JvmStatic @Implementation
        fun logEvent(name: String, params: Map<String, String>, timed: Boolean): FlurryEventRecordStatus? {
            // The map prints in its own order, so the expected line shows the order the repository
            // put parameters in (rating before hasComments), unlike the sorted Firebase line.
            sdkCalls += "flurry $name $params timed=$timed"
            return null
        }

        @JvmStatic @Implementation
        fun logEvent(name: String, timed: Boolean): FlurryEventRecordStatus? {
            sdkCalls += "flurry $name timed=$timed"
            return null
        }

        @JvmStatic @Implementation
        fun onError(errorId: String, message: String, throwable: Throwable) {
            sdkCalls += "flurry error $errorId $message"
        }
    }
}

/**
 * Replacing build keeps the real agent from starting and notes the key it was given.
 */
@Implements(FlurryAgent.Builder::class)
class RecordingFlurryBuilder {
    @Implementation
    fun build(context: Context, apiKey: String) { sdkCalls += "flurry started $apiKey" }
}

/**
 * A plain Application is configured, so the program's own application class does not start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class,
        RecordingFlurryBuilder::class]
)
class AnalyticsRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * sdkCalls is a top-level list shared by every test in the process, so it must be emptied
     * before each one.
     */
    @Before
    fun clear() = sdkCalls.clear()

    @Test
    fun eventsGoToFlurryFirebaseAndCrashlyticsUnderTheirKeys() {
        // With a key, the repository starts Flurry once, during construction, before any event is
        // logged.
        val analytics: AnalyticsLogger = AnalyticsRepository(context, "flurry-key", false)

        analytics.logEvent(AnalyticsEvent.StationRatePositive(4, true))
        analytics.logEvent(AnalyticsEvent.SearchShown())

        // A rated event goes to Flurry, Firebase, then Crashlytics. An event without parameters
        // goes to Flurry, Crashlytics, then Firebase, and uses the two-argument logEvent. Every
        // event is sent timed=true.
        assertEquals(
            listOf(
                "flurry started flurry-key",
                "flurry Station_Rate_Positive {rating=4, hasComments=true} timed=true",
                "firebase Station_Rate_Positive [hasComments=true, rating=4]",
                "crashlytics Event: Station_Rate_Positive, Parameters: {hasComments=true, rating=4}",
                "flurry Search_Shown timed=true",
                "crashlytics Event: Search_Shown",
                "firebase Search_Shown null",
            ),
            sdkCalls
        )
    }

    @Test
    fun errorsAndMessagesGoToCrashlyticsAndToFlurryOnlyWithAKey() {
        // With a key, an error reaches Flurry's onError with the id DefaultId, then Crashlytics as
        // a logged line and as a recorded exception.
        AnalyticsRepository(context, "flurry-key", false).logError("DB Import Error", IllegalStateException("zip"))
        // A null key leaves out every Flurry line, while Crashlytics and Firebase still get
        // everything. The third argument of logError appears in no line.
        val withoutFlurry = AnalyticsRepository(context, null, true)
        withoutFlurry.logError("DB Import Error", IllegalStateException("zip"), "import")
        // logMessage passes its text to Crashlytics's log unchanged, with no prefix.
        withoutFlurry.logMessage("DB Import Message: done")
        withoutFlurry.logEvent(AnalyticsEvent.SearchShown())

        assertEquals(
            listOf(
                "flurry started flurry-key",
                "flurry error DefaultId DB Import Error",
                "crashlytics Error: DB Import Error",
                "crashlytics recorded zip",
                "crashlytics Error: DB Import Error",
                "crashlytics recorded zip",
                "crashlytics DB Import Message: done",
                "crashlytics Event: Search_Shown",
                "firebase Search_Shown null",
            ),
            sdkCalls
        )
    }
}
