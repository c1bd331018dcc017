/*
 * One route stop row: an optional chosen place and its battery level.
 */
package com.elletra.app.feature.route

import app.charging.BatteryLevel
import app.charging.Waypoint

data class WaypointSelectionItem(
    val waypoint: Waypoint? = null,
    val batteryLevel: BatteryLevel,
)
