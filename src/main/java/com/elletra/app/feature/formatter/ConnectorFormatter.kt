/*
 * Renders connector data for the UI: icons set on an ImageView by connector name or group, and
 * text for charging speed and groups.
 */
package com.elletra.app.feature.formatter

import android.widget.ImageView
import app.charging.station.ConnectorBase
import com.elletra.app.feature.connector.ConnectorGroup

interface ConnectorFormatter {

    fun loadConnectorIcon(imageView: ImageView, connectorName: String)

    fun formatChargingSpeed(connector: ConnectorBase): CharSequence

    fun formatConnectorGroup(grouping: ConnectorGroup): CharSequence

    fun setConnectorIcon(imageView: ImageView, grouping: ConnectorGroup)
}
