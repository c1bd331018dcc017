/*
 * Formats an energy amount as a number in the provider's locale with at most one fractional digit,
 * followed directly by the energy unit label from string resources.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import com.elletra.app.feature.formatter.DoubleFormatter
import com.elletra.utils.LocaleProvider
import com.xitaso.elletra.R
import java.text.NumberFormat

class EnergyFormatter(
    private val context: Context,
    private val localeProvider: LocaleProvider
) : DoubleFormatter {

    override fun formatDouble(value: Double): CharSequence {
        // A new NumberFormat is created on each call, so a change of locale applies immediately.
        val nf: NumberFormat = NumberFormat.getNumberInstance(localeProvider.locale)
        nf.maximumFractionDigits = 1

        return "${nf.format(value)}${context.getString(R.string.label_energy_measure)}"
    }
}
