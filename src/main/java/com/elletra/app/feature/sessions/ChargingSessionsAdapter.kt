/*
 * Binds each charging session to a list row and can expand it to show connector details and a
 * fixed map preview of the station. Expansion state lives in the adapter's own list: a click
 * toggles the item and rebinds only that row through notifyItemChanged, and convert fills or hides
 * the detail section from that state. The host forwards its lifecycle through startMaps,
 * resumeMaps, pauseMaps and stopMaps. These reach only the MapViews of holders the RecyclerView
 * currently has.
 */
package com.elletra.app.feature.sessions

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions
import com.elletra.app.binding.ChargingSessionItemBinding
import com.elletra.app.common.toLatLng
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.DoubleFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.xitaso.elletra.R

class ChargingSessionsAdapter(
    private val savedState: Bundle?,
    private val dateDisplayer: DateFormatter,
    private val costDisplayer: PriceFormatter,
    private val energyDisplayer: DoubleFormatter,
    private val connectorDisplayer: ConnectorFormatter
) : BaseQuickAdapter<DetailedChargingSession, ChargingSessionsAdapter.ViewHolder>(
    R.layout.item_charging_session
) {
    /**
     * Items whose detail section is open; membership uses DetailedChargingSession equality, and
     * the click toggle never adds an item that is already present.
     */
    private val expandedItems = mutableListOf<DetailedChargingSession>()

    private fun isExpanded(item: DetailedChargingSession): Boolean {
        return item in expandedItems
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val binding = ChargingSessionItemBinding.bind(rootView)!!
    }

    /**
     * Runs on every bind, including rebinds from the click toggle; an item that is collapsed or
     * has no station gets its detail section set to GONE, so a recycled holder does not show it.
     */
    override fun convert(helper: ViewHolder, item: DetailedChargingSession) {
        val session = item.chargingSession
        val binding = helper.binding

        // Every bind creates and resumes the row's MapView with the bundle given to the adapter.
        binding.sessionMapView.onCreate(savedState)
        binding.sessionMapView.onResume()

        binding.setDuration(session.stationAddress ?: "")

        // A missing interval or start gives an empty string in the binding instead of null.
        val startDate =
            session.sessionInterval?.start?.toLocalDate()?.let { dateDisplayer.formatDate(it) }
        binding.setLocationName(startDate?.toString() ?: "")

        val sessionStartTime =
            session.sessionInterval?.start?.toLocalTime()?.let { dateDisplayer.formatTime(it) }
        val sessionEndTime =
            session.sessionInterval?.end?.toLocalTime()?.let { dateDisplayer.formatTime(it) }
        // The time range text is shown only when both start and end format; if either is missing,
        // the text is empty.
        binding.setProviderName(if (sessionStartTime != null && sessionEndTime != null) helper.itemView.context.getString(
                R.string.label_constraint_time_of_day_range,
                sessionStartTime,
                sessionEndTime
            ) else "")

        binding.setCostText(energyDisplayer.formatDouble(session.energyConsumed?.toDouble() ?: 0.0).toString())

        // Evaluates to null when the session has no cost, and that null is passed to
        // setVehicleName.
        binding.setVehicleName(session.cost?.let { costDisplayer.getReadablePrice(it.currency, it.amount) }
                ?.toString())

        binding.setClickHandler(View.OnClickListener {
            if (isExpanded(item)) {
                expandedItems.remove(item)
            } else {
                expandedItems.add(item)
            }
            // The position is read at click time, not captured at bind, so it follows the row if
            // it has moved since.
            notifyItemChanged(helper.adapterPosition)
        })


        // 180 degrees when open, 0 when closed.
        binding.expandButton.rotation = if (isExpanded(item)) 180.0f else 0.0f

        val station = item.chargingStation

        if (station != null && isExpanded(item)) {
            // Picks the first connector whose non-null type equals the session's connectorEvseID;
            // with no match only setPaid(false) is applied.
            val connector =
                station.connectors.firstOrNull { it.type != null && it.type == session.connectorEvseID }

            binding.setStartTime(session.connectorEvseID)
            if (connector != null) {
                binding.setPaid(true)
                binding.setEndTime(connector.name)
                binding.setEnergyAmount(connectorDisplayer.formatChargingSpeed(connector).toString())
                connectorDisplayer.loadConnectorIcon(binding.ivConnectorPicture, connector.name)
            } else {
                binding.setPaid(false)
            }


            // Runs once the map is ready: zoom 15 on the station, one marker, and scroll and zoom
            // gestures turned off so the preview cannot be panned or zoomed.
            binding.sessionMapView.getMapAsync { map ->
                val latLng = station.stationInfo.latLng.toLatLng()
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        15.0f
                    )
                )
                val options = MarkerOptions().apply {
                    position(latLng)
                }
                map.addMarker(options)

                with(map.uiSettings) {
                    isZoomControlsEnabled = false
                    isScrollGesturesEnabled = false
                    isZoomGesturesEnabled = false
                }
            }
            binding.containerExpansion.visibility = View.VISIBLE

        } else {
            binding.containerExpansion.visibility = View.GONE
        }

    }

    /**
     * Positions with no holder, or with a holder of another type, are skipped by the safe cast.
     */
    private fun forEachViewHolder(action: (holder: ViewHolder) -> Unit) {
        for (i in 0 until itemCount) {
            (recyclerView.findViewHolderForAdapterPosition(i) as? ViewHolder)?.also(action)
        }
    }

    /**
     * Any exception ends the whole pass, so MapViews after the failing one are not reached in that
     * call.
     */
    private fun forEachMapView(action: (view: MapView) -> Unit) {
        try {
            forEachViewHolder { viewHolder ->
                val view = viewHolder.binding.sessionMapView
                action(view)
            }
        } catch (e: Exception) {
            // Errors from the map lifecycle calls are ignored.
        }
    }

    fun stopMaps() {
        forEachMapView(MapStopAction::stopMap)
    }

    fun startMaps() {
        forEachMapView(MapStartAction::startMap)
    }

    fun resumeMaps() {
        forEachMapView(MapResumeAction::resumeMap)
    }

    fun pauseMaps() {
        forEachMapView(MapPauseAction::pauseMap)
    }

    private object MapStopAction {
        fun stopMap(view: MapView) {
            view.onStop()
        }
    }

    private object MapStartAction {
        fun startMap(view: MapView) {
            view.onStart()
        }
    }

    private object MapResumeAction {
        fun resumeMap(view: MapView) {
            view.onResume()
        }
    }

    private object MapPauseAction {
        fun pauseMap(view: MapView) {
            view.onPause()
        }
    }
}
