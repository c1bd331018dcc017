/*
 * Shows the start screen by inflating MainStartBinding, listening for location and observing
 * nearby stations from NearbyStationsViewModel to decide which sections are visible. When a Value
 * arrives, its first station fills the closest-station card, with connectors sorted by
 * availability and the last stored location used for distance. Each location result is stored here
 * first and then forwarded to the injected LocationTracker's callback. Tapping a connector opens
 * the charging session screen, and the card's clickListener opens station details. The binding
 * exists only between onCreateView and onDestroyView, so later view access uses null-safe calls.
 */
package com.elletra.app.feature.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.geo.LatitudeLongitude
import app.charging.station.Availability.AVAILABLE
import app.charging.station.Availability.OCCUPIED
import app.charging.station.Availability.UNKNOWN
import app.charging.station.StationDetails
import app.charging.station.StatusConnector
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.base.fragment.startListeningForLocationWithPermissionCheck
import com.elletra.app.binding.MainStartBinding
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.ForwardingLocationCallback
import com.elletra.app.common.Value
import com.elletra.app.feature.connector.ConnectorDetailsAdapter
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.start.camera.startConnectorCameraScannerActivity
import com.elletra.app.feature.start.nearby.NearbyStationsViewModel
import com.elletra.app.feature.start.nearby.configureStationDetails
import com.elletra.app.feature.start.nearby.startNearbyStationsActivity
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.location.LocationTracker
import org.koin.android.ext.android.inject

class StartFragment : BaseFragment() {

  private var binding: MainStartBinding? = null

  private val viewModel: LocationTracker by inject()

  /**
   * Holds the latest reported device coordinates, not a station position; stays null until the
   * first location result arrives, and is passed to configureStationDetails.
   */
  private var closestStation: LatitudeLongitude? = null

  private val connectorsProvider: ExtraFormatter by inject()
  private val stationFilter: ConnectorFormatter by inject()
  private val preferences: AddressFormatter by inject()
  private val userSettings: ImageLoader by inject()
  private val distanceFormatter: CountFormatter by inject()

  private val connectorsAdapter = ConnectorDetailsAdapter(
      connectorsProvider,
      stationFilter,
      true,
      false
  ).apply {
    // Uses item.id as the station id for the session screen; requireContext throws if the fragment
    // is detached when the click arrives.
    setItemClickHandler { _, item ->
      requireContext().startStartChargingSessionActivity(item.id)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    startListeningForLocationWithPermissionCheck(locationUpdates)
    // Observed with viewLifecycleOwner so updates stop when the view is destroyed; binding is
    // still null-checked because observation starts in onActivityCreated.
    createViewModel(NearbyStationsViewModel::class).nearbyStations.observe(viewLifecycleOwner) {
      when (it) {
        is FloatOutcome -> {
          binding?.flexboxLayout?.visibility = View.VISIBLE
          binding?.containerClosestStation?.visibility = View.VISIBLE
          // For a FloatOutcome the flexbox and closest-station container are shown while the
          // station card inside stays hidden.
          binding?.importClosestStation?.root?.visibility = View.GONE
        }
        else -> {
          binding?.flexboxLayout?.visibility = View.GONE
          if (it is Value) {
            // Only a Value fills the card; an empty list gives null, which hides both the card and
            // its container, and any other outcome only hides the flexbox.
            val station = it.value.firstOrNull()
            showClosestStation(station)
          }
        }
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val binding = MainStartBinding.inflate(inflater, container, false)
    this.binding = binding
    // Hands this fragment to the binding so its layout can reach openCamera and
    // openNearbyStations.
    binding.fragment = this
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here makes any later observer or location callback a no-op instead of
    // touching a destroyed view.
    binding = null
  }

  fun openCamera() {
    context?.startConnectorCameraScannerActivity()
  }

  fun openNearbyStations() {
    context?.startNearbyStationsActivity()
  }

  private fun showClosestStation(station: StationDetails?) {
    binding?.apply {
      if (station == null) {
        importClosestStation.root.visibility = View.GONE
        containerClosestStation.visibility = View.GONE
      } else {
        containerClosestStation.visibility = View.VISIBLE
        importClosestStation.root.visibility = View.VISIBLE
        // Captures this station, so a tap always opens the station currently shown.
        clickListener = View.OnClickListener {
          it.context.startStationDetailsActivity(station.stationId)
        }
        importClosestStation.configureStationDetails(
            station,
            closestStation,
            distanceDisplayer = distanceFormatter,
            imageLoader = userSettings,
            addressDisplayer = preferences
        )
        importClosestStation.rvConnectorsDetails.adapter = connectorsAdapter
        // Available connectors first, then occupied, then unknown
        val statusOrder = compareBy<StatusConnector> {
          when (it.availability) {
            AVAILABLE -> 0
            OCCUPIED -> 1
            UNKNOWN -> 2
          }
        }
        // sortedWith is stable, so connectors with the same availability keep their order; for
        // example [UNKNOWN, AVAILABLE, OCCUPIED] becomes [AVAILABLE, OCCUPIED, UNKNOWN].
        connectorsAdapter.setNewData(station.connectors.sortedWith(statusOrder))
      }
    }
  }

  private val locationUpdates = ForwardingLocationCallback(object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult?) {
      locationResult?.apply {
        // Stored before forwarding, so a station shown after this update measures distance from
        // this newest location; null results are ignored.
        closestStation = LatitudeLongitude(lastLocation.latitude, lastLocation.longitude)
        viewModel.callback.onLocationResult(this)
      }
    }
  })
}
