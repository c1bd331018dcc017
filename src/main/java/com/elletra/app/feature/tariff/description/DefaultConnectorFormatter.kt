/*
 * Produces connector icons and labels from ConnectorGroup values, using localized strings from the
 * Context and a locale-aware number format for power. Both icon methods share
 * connectorIconResource and clear the ImageView when no icon applies.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import android.widget.ImageView
import app.charging.station.ConnectorBase
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.utils.LocaleProvider
import com.xitaso.elletra.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

class DefaultConnectorFormatter(
    private val context: Context,
    private val localeProvider: LocaleProvider
) : ConnectorFormatter {

    override fun loadConnectorIcon(imageView: ImageView, connectorName: String) {
        // If the name maps to no group, firstOrNull gives null, so the icon is cleared rather than
        // left showing an earlier image.
        val iconResource = connectorIconResource(
            ConnectorGroup.fromConnectorNames(listOf(connectorName)).firstOrNull()
        )
        if (iconResource != null) {
            imageView.setImageResource(iconResource)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    override fun formatChargingSpeed(connector: ConnectorBase): CharSequence {
        // A missing power is treated as zero, which formats as "0".
        val power = connector.power ?: 0f

        // Below 10 up to two decimals are kept with the locale's decimal separator, e.g. 3.7 gives
        // "3.7"; from 10 up the value is rounded to a whole number, e.g. 22.4 gives "22" and 49.5
        // gives "50".
        val formattedPower = if (power < 10) {
            val format: DecimalFormat =
                DecimalFormat.getInstance(localeProvider.locale) as DecimalFormat
            format.applyPattern("#.##")
            format.format(power)
        } else {
            power.roundToInt().toString()
        }

        return context.getString(R.string.label_charging_speed_kw, formattedPower)
    }

    override fun formatConnectorGroup(grouping: ConnectorGroup): CharSequence {
        // Brand names are fixed text, while ALL and DOMESTIC come from localized resources.
        return when (grouping) {
            ConnectorGroup.ALL -> context.getString(R.string.label_connector_types_all)
            ConnectorGroup.TYPE1 -> "Type1"
            ConnectorGroup.TYPE2 -> "Type2"
            ConnectorGroup.TYPE3 -> "Type3"
            ConnectorGroup.COMBO -> "Combo"
            ConnectorGroup.CHADEMO -> "CHAdeMO"
            ConnectorGroup.DOMESTIC -> context.getString(R.string.label_connector_types_domestic)
        }
    }

    /**
     * The else branch only catches a null group, since every enum constant has its own branch.
     */
    private fun connectorIconResource(group: ConnectorGroup?): Int? = when (group) {
        ConnectorGroup.ALL -> R.drawable.ic_connector_all
        ConnectorGroup.TYPE1 -> R.drawable.ic_connector_type1
        ConnectorGroup.TYPE2 -> R.drawable.ic_connector_type2
        ConnectorGroup.TYPE3 -> R.drawable.ic_connector_type3
        ConnectorGroup.COMBO -> R.drawable.ic_connector_combo
        ConnectorGroup.CHADEMO -> R.drawable.ic_connector_chademo
        ConnectorGroup.DOMESTIC -> R.drawable.ic_connector_domestic
        else -> null
    }

    override fun setConnectorIcon(imageView: ImageView, grouping: ConnectorGroup) {
        val iconResource = connectorIconResource(grouping)
        if (iconResource != null) {
            imageView.setImageResource(iconResource)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
