/*
 * Sends every event, message and error to Firebase, and to Flurry only when an API key was
 * supplied at construction. logEvent splits events by branch: parameterized events are copied into
 * a Bundle for Firebase Analytics and rendered as text for a Crashlytics breadcrumb, while simple
 * events go out by key alone. Errors become Crashlytics text plus a recorded non-fatal exception,
 * and are also printed to Logcat when debugLogging is on.
 */
package com.elletra.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsRepository(
    applicationContext: Context,
    flurryApiKey: String?,
    private val debugLogging: Boolean
) : AnalyticsLogger {

    /**
     * Set only in init, after the Flurry agent is built; each Flurry call checks it, so with a
     * null key Flurry is never called.
     */
    private var flurryEnabled = false
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

    init {
        if (flurryApiKey != null) {
            FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(applicationContext, flurryApiKey)

            if (debugLogging){
                Log.d("AnalyticsRepository", "Flurry initialized")
            }

            flurryEnabled = true
        }
    }

    private fun trackParameterizedEvent(event: AnalyticsEvent.ParameterizedEvent) {
        val eventName = event.trackKey
        val eventParameters = event.parameters

        if (flurryEnabled){
            FlurryAgent.logEvent(
                eventName,
                eventParameters,
                true
            )
        }

        val bundle = Bundle()
        for (entry in eventParameters) {
            bundle.putString(entry.key, entry.value)
        }
        // Text form for the Crashlytics log only, e.g. {rating=4, hasComments=true}; the Bundle
        // itself is what Firebase receives.
        val bundleString: String = bundle.keySet().joinToString(", ", "{", "}") { key -> "$key=${bundle[key]}" }

        firebaseAnalytics.logEvent(eventName, bundle)

        FirebaseCrashlytics.getInstance().log("Event: $eventName, Parameters: $bundleString")
    }

    private fun trackSimpleEvent(event: AnalyticsEvent.SimpleEvent) {
        if (flurryEnabled){
            FlurryAgent.logEvent(event.trackKey, true)
        }

        FirebaseCrashlytics.getInstance().log("Event: ${event.trackKey}")
        // Null parameters, since simple events carry nothing beyond their name.
        firebaseAnalytics.logEvent(
            event.trackKey,
            null
        )
    }

    override fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun logEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.SimpleEvent -> trackSimpleEvent(event)
            is AnalyticsEvent.ParameterizedEvent -> trackParameterizedEvent(event)
        }
    }

    /**
     * The interface default applies here, so callers omitting errorId report DefaultId. The
     * Crashlytics text is written before recordException so the message precedes the exception in
     * its log.
     */
    override fun logError(message: String, throwable: Throwable, errorId: String) {
        if (debugLogging){
            Log.d("AnalyticsRepository", "Error logged. errorId: `$errorId`, message: `$message`", throwable)
        }

        if (flurryEnabled){
            FlurryAgent.onError(errorId, message, throwable)
        }

        FirebaseCrashlytics.getInstance().log("Error: $message")
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
