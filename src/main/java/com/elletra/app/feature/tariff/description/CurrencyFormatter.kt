/*
 * Formats an amount as locale-aware currency text with HALF_UP rounding to at most the requested
 * fraction digits. For codes that java.util.Currency rejects, the formatter switches to a plain
 * decimal pattern with the code appended as literal text.
 */
package com.elletra.app.feature.tariff.description

import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.utils.LocaleProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter(private val localeProvider: LocaleProvider) : PriceFormatter {

    /**
     * A getter, so each call builds a new format for the current locale and the settings applied
     * in getReadablePrice never carry over to later calls.
     */
    private val currencyNumberFormat: NumberFormat
        get() = NumberFormat.getCurrencyInstance(localeProvider.locale)

    override fun getReadablePrice(currencyCode: String, amount: Double, fractionalDigits: Int): CharSequence {
        return currencyNumberFormat.apply {
            setMaximumFractionDigits(fractionalDigits)
            setRoundingMode(RoundingMode.HALF_UP)

            // With fractionalDigits 2 and a rejected code, the fallback pattern is #,###.##
            // followed by the quoted code, so no currency symbol is shown.
            try {
                currency = Currency.getInstance(currencyCode)
            } catch (ex: IllegalArgumentException) {
                // unknown currency
                val decBitPattern = "#".repeat(fractionalDigits)
                (this as? DecimalFormat)?.applyPattern("#,###.${decBitPattern}'${currencyCode}'")
            }
        }.format(amount)
    }
}
