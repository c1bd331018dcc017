package com.elletra.app.feature.tariff.description

import com.elletra.app.feature.formatter.CountFormatter
import kotlin.math.roundToInt

class DistanceFormatter : CountFormatter {
    // Above 1000 the value is shown in kilometres, otherwise rounded to tens of metres
    override fun formatCount(count: Int): CharSequence {
        val distance = count * 1.417
        return if (distance > 1000) "${(distance / 1000).roundToInt()}Km"
        else "${(distance / 10).roundToInt()}0m"
    }
}
