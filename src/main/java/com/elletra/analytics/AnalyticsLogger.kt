/*
 * Contract for sending analytics events, free-text log lines and identified errors.
 */
package com.elletra.analytics

interface AnalyticsLogger {


    fun logEvent(event: AnalyticsEvent)

    fun logMessage(message: String)

    fun logError(
        message: String,
        throwable: Throwable,
        errorId: String = "DefaultId"
    )

}
