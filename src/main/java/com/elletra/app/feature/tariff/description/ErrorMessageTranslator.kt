/*
 * Turns an exception into a message for the user. Unknown host and socket timeout failures,
 * whether thrown directly or given as the immediate cause, map to the fixed no-connection string.
 * Any other exception is converted with asElletraException and passed to the injected
 * ErrorMessageFormatter. Conversions that yield UnknownElletraException are also reported to the
 * analytics logger first.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.common.asElletraException
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.utils.ErrorMessageFormatter
import com.elletra.utils.LocaleProvider
import com.elletra.utils.UnknownElletraException
import com.xitaso.elletra.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMessageTranslator(
    private val context: Context,
    private val analyticsRepository: AnalyticsLogger,
    private val elletraExceptionTranslator: ErrorMessageFormatter,
    private val localeProvider: LocaleProvider
) : ExceptionFormatter {

    /**
     * Only the exception and its direct cause are checked, so a timeout nested deeper falls into
     * the second branch.
     */
    override fun formatException(exception: Exception): CharSequence =
        if (exception is UnknownHostException ||
            exception.cause is UnknownHostException ||
            exception is SocketTimeoutException ||
            exception.cause is SocketTimeoutException
        ) {
            context.getString(R.string.error_lack_internet_connection)
        } else {
            val elletraException = exception.asElletraException()
            if (elletraException is UnknownElletraException) {
                // Logging is a side step here: the message is still formatted and returned
                // afterwards.
                analyticsRepository.logError(
                    "Unknown exception happened!",
                    elletraException
                )
            }
            elletraExceptionTranslator.formatError(elletraException)
        }
}
