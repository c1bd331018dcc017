package com.elletra.app.feature.formatter

import app.charging.station.OpeningHours

/**
 * Formats OpeningHours as a list of display items.
 */
interface ItemListFormatter {

    fun formatItemList(openingHours: OpeningHours): List<CharSequence>
}
