/*
 * Holds the route's waypoint rows and the row being edited. Selecting a row stores its position
 * and item, and a chosen place then replaces that row's waypoint and clears the selection.
 */
package com.elletra.app.feature.route

import androidx.lifecycle.MutableLiveData
import app.charging.BatteryLevel
import app.charging.Waypoint
import app.geo.Place2
import app.geo.location
import com.elletra.app.base.arch.BaseViewModel

class RouteViewModel : BaseViewModel() {

    /**
     * Starts with two stops that have no place yet, at battery levels 80 and 10.
     */
    val waypoints = MutableLiveData(
        listOf(
            WaypointSelectionItem(batteryLevel = BatteryLevel(80)),
            WaypointSelectionItem(batteryLevel = BatteryLevel(10)),
        )
    )
    val selectedWaypoint = MutableLiveData<Pair<Int, WaypointSelectionItem>?>()

    fun selectWaypoint(position: Int, waypointSelectionItem: WaypointSelectionItem) {
        selectedWaypoint.postValue(Pair(position, waypointSelectionItem))
    }

    fun replaceWaypointLocation(displayableLocation: Place2) {
        val selected = selectedWaypoint.value
        if (selected != null) {
            val (position, item) = selected
            // Builds a new list instead of editing the current one. With selection (1, B) and rows
            // [A, B], it yields [A, B'], where B' keeps B's battery level. With no selection or no
            // list, nothing changes.
            waypoints.value?.toMutableList()?.apply {
                removeAt(position)
                add(
                    position, item.copy(
                        waypoint = Waypoint(
                            displayableLocation.name,
                            displayableLocation.location()
                        )
                    )
                )
            }?.let {
                waypoints.postValue(it)
                selectedWaypoint.postValue(null)
            }
        }
    }
}
