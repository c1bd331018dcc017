/*
 * Declares three lists of display text derived from one TariffElement: items, labels and values.
 */
package com.elletra.app.feature.formatter

import app.charging.station.TariffElement

interface ExtraFormatter {

    fun formatExtraItems(element: TariffElement): List<CharSequence>

    fun formatExtraLabels(element: TariffElement): List<CharSequence>

    fun formatExtraValues(element: TariffElement): List<CharSequence>
}
