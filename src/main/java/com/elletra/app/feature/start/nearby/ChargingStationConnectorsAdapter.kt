/*
 * Renders each nearby station as a row that shows its details and a nested list of its connectors,
 * sorted by availability. convert fills the row header through configureStationDetails and gives
 * the row's own ConnectorDetailsAdapter the station's sorted connectors. The user location is
 * shared state across all rows, so setUserLocation rebinds every row. A click on a connector is
 * passed up through onConnectorClick. Station-row clicks are left to whoever creates the adapter.
 */
package com.elletra.app.feature.start.nearby

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemStationConnectorsBinding
import com.elletra.app.feature.connector.ConnectorDetailsAdapter
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.formatter.ImageLoader
import app.charging.station.Availability
import app.charging.station.ConnectorBase
import app.charging.station.StationDetails
import app.charging.station.StatusConnector
import app.geo.LatitudeLongitude
import com.xitaso.elletra.R

class ChargingStationConnectorsAdapter(
    private var userLocation: LatitudeLongitude?,
    private val imageViewLoader: ImageLoader,
    private val tariffElementDisplayer: ExtraFormatter,
    private val distanceDisplayer: CountFormatter,
    private val addressDisplayer: AddressFormatter,
    private val connectorDisplayer: ConnectorFormatter,
    private val onConnectorClick: (ConnectorBase) -> Unit
) : BaseQuickAdapter<StationDetails, ChargingStationConnectorsAdapter.ViewHolder>(
    R.layout.item_station_connectors
) {
    /**
     * Every visible row is rebound because each row's distance chip depends on this location.
     * Passing null hides the chips on the next bind.
     */
    fun setUserLocation(location: LatitudeLongitude?) {
        this.userLocation = location
        notifyDataSetChanged()
    }

    /**
     * Rows are recycled, so each bind fully replaces the nested adapter's data and reinstalls its
     * click handler. A reused row keeps nothing from the station it showed before.
     */
    override fun convert(helper: ViewHolder, item: StationDetails) {
        helper.binding.configureStationDetails(
            station = item,
            userLocation = userLocation,
            imageLoader = imageViewLoader,
            distanceDisplayer = distanceDisplayer,
            addressDisplayer = addressDisplayer
        )

        // Sorting produces a new list and leaves item.connectors unchanged.
        helper.detailsAdapter.setNewData(
            item.connectors.sortedWith(StatusComparator())
        )
        helper.detailsAdapter.setItemClickHandler { _, connector ->
            onConnectorClick(connector)
        }
    }

    // Orders connectors: available first, then occupied, then unknown
    private class StatusComparator : Comparator<StatusConnector> {
        /**
         * The availability values map to ranks 0, 1 and 2, and only those ranks are compared.
         * Connectors with the same availability compare equal. Because sortedWith is stable, they
         * keep their original relative order. For example, [UNKNOWN, AVAILABLE x, OCCUPIED,
         * AVAILABLE y] sorts to [AVAILABLE x, AVAILABLE y, OCCUPIED, UNKNOWN].
         */
        override fun compare(o1: StatusConnector, o2: StatusConnector): Int {
            val a = when (o1.availability) {
                Availability.AVAILABLE -> 0
                Availability.OCCUPIED  -> 1
                Availability.UNKNOWN   -> 2
            }

            val b = when (o2.availability) {
                Availability.AVAILABLE -> 0
                Availability.OCCUPIED  -> 1
                Availability.UNKNOWN   -> 2
            }

            return compareValues(a, b)
        }
    }

    /**
     * Declared inner so it can read the outer adapter's tariffElementDisplayer and
     * connectorDisplayer. Each holder creates its nested ConnectorDetailsAdapter once and reuses
     * it for every station it later shows.
     */
    inner class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val binding = ItemStationConnectorsBinding.bind(rootView)!!
        val detailsAdapter = ConnectorDetailsAdapter(
            tariffElementDisplayer = tariffElementDisplayer,
            connectorDisplayer = connectorDisplayer,
            fullHeight = true
        )

        init {
            // The nested adapter is attached once, when the holder is created, so convert only has
            // to swap its data.
            binding.rvConnectorsDetails.adapter = detailsAdapter
        }
    }
}
