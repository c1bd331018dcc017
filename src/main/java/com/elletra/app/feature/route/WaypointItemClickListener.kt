/*
 * Turns a click on a waypoint row into a selection in the route view model, which the fragment
 * observes to open the search panel.
 */
package com.elletra.app.feature.route

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class WaypointItemClickListener(
    private val waypointAdapter: WaypointSelectionAdapter,
    private val fragment: RoutePlannerFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The item comes from the adapter given at construction, not from the callback's adapter
        // argument.
        val waypointItem = waypointAdapter.data[position] as WaypointSelectionItem
        fragment.routeViewModel?.selectWaypoint(position, waypointItem)
    }
}
