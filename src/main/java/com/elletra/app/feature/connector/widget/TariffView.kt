package com.elletra.app.feature.connector.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.charging.station.Tariff
import com.elletra.app.feature.formatter.ExtraFormatter

/**
 * A connector's tariff: a line for each of its elements, with the element's prices and, below them, the
 * conditions that limit it, as the formatter gives them. Hidden without a tariff.
 */
class TariffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setTariff(tariff: Tariff?, formatter: ExtraFormatter) {
        // Cleared first, so a repeated call or a null tariff leaves no old lines.
        removeAllViews()
        isVisible = tariff != null
        // A tariff with null elements shows as a visible but empty view.
        tariff?.elements?.forEach { element ->
            val conditions = formatter.formatExtraLabels(element)
            addView(TextView(context).apply {
                // Prices [A, B] with conditions [C, D] give "A + B", then "C, D" on the next line;
                // with no conditions there is no second line.
                text = formatter.formatExtraItems(element).joinToString(" + ") +
                    if (conditions.isEmpty()) "" else "\n" + conditions.joinToString(", ")
            })
        }
    }
}
