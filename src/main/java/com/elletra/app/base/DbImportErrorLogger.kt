/*
 * Reports database import exceptions to analytics under one fixed label; as an (Exception) -> Unit
 * it can be passed as a plain callback.
 */
package com.elletra.app.base

import com.elletra.analytics.AnalyticsRepository

internal class DbImportErrorLogger(private val analyticsRepository: AnalyticsRepository) : (Exception) -> Unit {

    fun logError(exception: Exception) {
        analyticsRepository.logError("DB Import Error", exception)
    }

    override fun invoke(exception: Exception) = logError(exception)
}
