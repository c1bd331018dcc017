/*
 * Open base class that holds a job wrapper, an analytics logger and an exception formatter for
 * subclasses, and implements ActivityCallbacks.
 */
package com.elletra.app.base.arch

import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.ActivityCallbacks
import com.elletra.app.feature.formatter.ExceptionFormatter

open class ArchComponent(
    protected val jobWrapper: JobWrapper,
    protected val analyticsRepository: AnalyticsLogger,
    protected val exceptionDisplayer: ExceptionFormatter
) : ActivityCallbacks
