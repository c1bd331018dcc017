/*
 * Shows charging stations as a scrollable list. The adapter renders the entries that
 * StationListViewModel publishes, and a tap on an entry goes to the activity-scoped
 * MainMapViewModel. The entries and the progress bar are tied to the view lifecycle once the
 * binding exists. The map view model is only fetched in onActivityCreated, so any click before
 * then reaches no one.
 */
package com.elletra.app.feature.map.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.StationsListBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.map.MainMapViewModel
import com.elletra.app.feature.station.adapter.StationAdapter
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.location.LocationTracker
import com.elletra.utils.android.dpToPx
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class StationListFragment : BaseBindingFragment<StationsListBinding, Parcelable>(),
    DistanceFilterHost {

    /**
     * Koin resolves each delegate on first read. For these five, that read happens when the
     * adapter field is initialised during construction.
     */
    private val settings by inject<LocationTracker>()
    private val stationService by inject<CountFormatter>()
    private val mapFilter by inject<AddressFormatter>()
    private val stationDataSource by inject<ExtraFormatter>()
    private val imageLoader by inject<ImageLoader>()

    /**
     * Holds null until onActivityCreated. The click handler uses a safe call, so any tap before
     * that is dropped.
     */
    private var viewModel: MainMapViewModel? = null

    private val adapter = StationAdapter(
        userLocationProvider = settings,
        tariffElementDisplayer = stationDataSource,
        distanceDisplayer = stationService,
        addressDisplayer = mapFilter,
        imageViewLoader = imageLoader
    ).apply {
        // The selection goes to the activity-wide map view model, not to this list's own view
        // model, so anything else using that shared instance sees the chosen station.
        setItemClickHandler { _, item ->
            viewModel?.selectStation(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): StationsListBinding {
        // Because this is logged in createBinding, the event fires each time the view is inflated,
        // for example on coming back from the back stack, rather than once per fragment instance.
        analytics.logEvent(AnalyticsEvent.ChargingStationListScreenShown())
        return StationsListBinding.inflate(inflater, container, attachToParent)
    }

    override fun onBindingCreated(binding: StationsListBinding) {
        with(binding) {
            rvStations.adapter = adapter

            // This local is separate from the viewModel field, which holds the map view model. It
            // supplies the list entries and the loading flag.
            val viewModel: StationListViewModel = createViewModel(StationListViewModel::class)
            adapter.observeLiveData(viewLifecycleOwner, viewModel.stations)

            viewModel.loading.observe(
                viewLifecycleOwner,
                Observer {
                    // Setting isVisible to false makes the bar GONE, so it takes no space once
                    // loading ends.
                    stationsProgressBar.isVisible = it
                }
            )
        }
    }

    override fun getDistanceLimit(): Int? = 250.dpToPx()

    override fun setDistance(distance: Float) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity() means this fragment gets the same MainMapViewModel instance
        // as the hosting activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(MainMapViewModel::class.java)
    }

    override fun getTitle(context: Context): CharSequence =
        context.getString(R.string.title_charging_station_list)
}
