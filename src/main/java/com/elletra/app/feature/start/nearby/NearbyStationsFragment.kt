package com.elletra.app.feature.start.nearby

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.base.fragment.startListeningForLocationWithPermissionCheck
import com.elletra.app.binding.NearbyStationsScannerBinding
import com.elletra.app.common.Value
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.app.location.LocationTracker
import com.elletra.thenewplugsurfing.model.station.Connector
import app.charging.station.StationDetails
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

/**
 * Location permission is not checked in this class; the lint warning is suppressed for the
 * location listening below.
 */
@SuppressLint("MissingPermission")
class NearbyStationsFragment : BaseBindingFragment<NearbyStationsScannerBinding>() {
    private val distanceDisplayer by inject<CountFormatter>()
    private val addressDisplayer by inject<AddressFormatter>()
    private val imageLoader by inject<ImageLoader>()
    private val settings by inject<LocationTracker>()
    private val tariffElementDisplayer by inject<ExtraFormatter>()
    private val connectorDisplayer by inject<ConnectorFormatter>()

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_stations_near_user)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): NearbyStationsScannerBinding {
        return NearbyStationsScannerBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listening starts once the activity exists, using the tracker's callback.
        startListeningForLocationWithPermissionCheck(settings.callback)
    }

    override fun onBindingCreated(binding: NearbyStationsScannerBinding) {
        // Starts with no location; the observer on lastLocation supplies it later, so distance
        // chips stay hidden until the first fix.
        val adapter = ChargingStationConnectorsAdapter(
            userLocation = null,
            imageViewLoader = imageLoader,
            tariffElementDisplayer = tariffElementDisplayer,
            distanceDisplayer = distanceDisplayer,
            addressDisplayer = addressDisplayer,
            connectorDisplayer = connectorDisplayer,
            onConnectorClick = ::onConnectorClick
        ).apply {
            // A station row tap opens its details; a connector tap goes to onConnectorClick.
            // Nothing happens if the fragment is detached and context is null.
            setItemClickHandler { _, station ->
                context?.let {
                    it.startStationDetailsActivity(station.stationId)
                }
            }
        }

        binding.rvStationsNearby.adapter = adapter

        val viewModel = createViewModel(NearbyStationsViewModel::class)

        // Tied to the view lifecycle so the observer stops when the view is destroyed, even if the
        // fragment lives on.
        viewModel.lastLocation.observe(viewLifecycleOwner, Observer { location ->
            adapter.setUserLocation(location)
        })
        // True only for a Value outcome holding a null or empty list; any other outcome maps to
        // null, not true.
        binding.emptyStateLive = viewModel.nearbyStations.mapLiveData {
            (it as? Value<List<StationDetails>>)?.value?.isNullOrEmpty()
        }

        // Any non-Value outcome clears the list to empty, so old results are not kept while
        // another state is shown.
        viewModel.nearbyStations.observe(viewLifecycleOwner, Observer { outcome ->
            adapter.setNewData((outcome as? Value<List<StationDetails>>)?.value ?: emptyList())
        })
    }

    private fun onConnectorClick(connector: Connector) {
        // Starts charging for the tapped connector; ignored when detached.
        context?.startStartChargingSessionActivity(connector.id)
    }
}
