/*
 * Binds each row of a draggable waypoint selection list. The row's adapter position decides its
 * icon, hint and selected state, while the item supplies the battery level and label. The first
 * row is the origin, the last is the destination, and rows between are stops with an empty hint.
 */
package com.elletra.app.feature.route

import android.view.View
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.RouteWaypointSelectionItemBinding
import com.xitaso.elletra.R

class WaypointSelectionAdapter : BaseItemDraggableAdapter<WaypointSelectionItem, WaypointSelectionAdapter.ViewHolder>(R.layout.item_route_waypoint_selection, listOf()) {


    override fun convert(helper: ViewHolder, item: WaypointSelectionItem) {
        with(helper.binding) {

            val context = helper.itemView.context

            // With a single row the 0 branch matches first, so that row shows as origin rather
            // than destination.
            val position = when (helper.adapterPosition) {
                0 -> R.drawable.ic_waypoint_origin
                this@WaypointSelectionAdapter.data.size - 1 -> R.drawable.ic_waypoint_destination
                else -> R.drawable.ic_waypoint_stop
            }
            hintText = when (helper.adapterPosition) {
                0 -> context.getString(R.string.label_waypoint_origin)
                this@WaypointSelectionAdapter.data.size - 1 -> context.getString(R.string.label_waypoint_destination)
                else -> ""
            }
            // Only the two ends are selected; with four rows that means positions 0 and 3.
            isSelected = helper.adapterPosition in arrayOf(0, this@WaypointSelectionAdapter.data.size - 1)

            batteryLevelText = item.batteryLevel.percentage.toString()
            icon.setImageResource(position)

            // Rows without a waypoint get an empty label and are marked disabled.
            if (item.waypoint != null) {
                labelText = item.waypoint.displayName
                enabledFlag = true
            } else {
                labelText = ""
                enabledFlag = false
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per holder and reused each time convert rebinds the row.
         */
        val binding = RouteWaypointSelectionItemBinding.bind(view)!!
    }
}
