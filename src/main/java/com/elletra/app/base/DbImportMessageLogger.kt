/*
 * Forwards database import messages to analytics with a fixed prefix added; as a (String) -> Unit
 * it can be passed as a callback.
 */
package com.elletra.app.base

import com.elletra.analytics.AnalyticsRepository

internal class DbImportMessageLogger(private val analyticsRepository: AnalyticsRepository) : (String) -> Unit {

    fun logMessage(message: String) {
        analyticsRepository.logMessage("DB Import Message: $message")
    }

    override fun invoke(message: String) = logMessage(message)
}
