/*
 * Binds charging station cards, each holding its own nested lists for connector availability and
 * tariff price components. For each station, convert reads the current user location and fills
 * title, address, distance and the favorite flag through the data binding. It then hands grouped
 * connectors and formatted tariff items to the card's nested adapters. Station ids serve as stable
 * item ids so the list keeps item identity across updates.
 */
package com.elletra.app.feature.station.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemChargingStationCardwrappedBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.station.details.getDisplayableTariffElementForStation
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.location.Located
import com.elletra.app.location.LocationSource
import com.elletra.app.location.LocationState
import com.elletra.utils.android.toVisibility
import com.xitaso.elletra.R
import app.geo.LatitudeLongitude
import app.charging.station.StationBase
import app.charging.station.toConnectorGroupAvailability
import kotlin.math.roundToInt

class StationAdapter(
        private val userLocationProvider: LocationSource,
        private val tariffElementDisplayer: ExtraFormatter,
        private val distanceDisplayer: CountFormatter,
        private val addressDisplayer: AddressFormatter,
        private val imageViewLoader: ImageLoader
): BaseQuickAdapter<StationBase<*>, StationAdapter.StationViewHolder>(
        R.layout.item_charging_station_cardwrapped
) {

    override fun convert(helper: StationViewHolder, item: StationBase<*>) {
        // Location is read on every bind, so a distance reflects the position at the moment that
        // card is drawn, and any state other than Located leaves the distance null.
        val userLocation: LocationState = userLocationProvider.current()
        val location: LatitudeLongitude? = (userLocation as? Located)?.location

        helper.binding.apply {
            // Falls back to the station name when no company name is set.
            setTitle(item.stationInfo.companyName ?: item.stationInfo.name)
            val fullAddress = addressDisplayer.formatAddressLine(item.stationInfo.address).toString()
            setAddress(fullAddress)
            val distanceString = location?.let { loc ->
                val distanceBetweenUserAndDestination = loc.distanceTo(item.stationInfo.latLng)
                // The distance is rounded to a whole number before formatting, e.g. 1234.6 becomes
                // 1235, and a null from formatCount leaves the distance null.
                distanceDisplayer.formatCount(distanceBetweenUserAndDestination.roundToInt())?.toString()
            }
            setDistance(distanceString)
            setFavorite(item.stationInfo.isFavorite)
        }
        // Populate connectors
        helper.connectorAdapter.setNewData(item.connectors.toConnectorGroupAvailability())

        // populate tariffs
        val relevantTariffs = item.getDisplayableTariffElementForStation()
        // When no tariff elements are displayable the list is empty, which also hides the price
        // component list below.
        val displayableTariffElements = relevantTariffs?.let {
            tariffElementDisplayer.formatExtraItems(it)
        } ?: emptyList()
        helper.tariffAdapter.setNewData(displayableTariffElements)
        helper.binding.rvPriceComponents.visibility = displayableTariffElements.isNotEmpty().toVisibility()
        item.stationInfo.companyLogoUrl?.let { imageViewLoader.loadImage(it, helper.binding.imageView) }
    }

    init {
        // Stable ids let RecyclerView match views to stations by id, and getItemId supplies the
        // station id for this.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)!!.stationId
    }

    /**
     * Each holder creates its own nested adapters once and attaches them when it is built, so
     * convert only swaps their data.
     */
    inner class StationViewHolder(rootView: View) : BaseViewHolder(rootView) {
        /**
         * Keeps the binding of the included container layout, not the root card binding, and every
         * setter in convert goes through it.
         */
        val binding = ItemChargingStationCardwrappedBinding.bind(rootView).chargingStationContainer

        val connectorAdapter = ConnectorAvailabilitySummaryAdapter()
        val tariffAdapter = TariffPriceComponentAdapter()
        init {
            binding.rvPriceComponents.adapter = tariffAdapter
            binding.rvConnectorAvailability.adapter = connectorAdapter
        }
    }
}
