/*
 * Formats threeten dates and times in the SHORT localized style. The locale is read from
 * userLocaleProvider on every call, so a locale change takes effect without rebuilding this
 * formatter.
 */
package com.elletra.app.feature.tariff.description

import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.utils.LocaleProvider
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

class DefaultDateFormatter(private val userLocaleProvider: LocaleProvider) : DateFormatter {

    private val userLocale: Locale
        get() = userLocaleProvider.locale

    /**
     * DateTimeFormatter is immutable, so withLocale returns a copy and the shared factory
     * formatters are never altered.
     */
    private fun DateTimeFormatter.withUserLocale(): DateTimeFormatter {
        return withLocale(userLocale)
    }

    override fun formatDate(localDate: LocalDate): CharSequence {
        return localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withUserLocale())
    }

    override fun formatDateTime(offsetDateTime: OffsetDateTime): CharSequence {
        // Only the local date part is shown; the time and offset are dropped.
        return formatDate(offsetDateTime.toLocalDate())
    }

    override fun formatTime(localTime: LocalTime): CharSequence {
        return localTime.withNano(0).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withUserLocale())
    }
}
