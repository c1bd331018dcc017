/*
 * Shows the user's favourite stations as a list fed by FavouriteStationsViewModel. The view
 * model's favouriteStations LiveData drives both the adapter rows and the binding's empty-state
 * flag. Tapping a row opens that station's details screen. An analytics event is logged each time
 * the view binding is inflated.
 */
package com.elletra.app.feature.station.favourite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import android.os.Parcelable
import com.elletra.app.binding.FavouriteStationsListBinding
import com.elletra.app.feature.station.adapter.StationAdapter
import com.elletra.app.feature.station.details.startStationDetailsActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.app.location.LocationTracker
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class FavouriteStationsFragment : BaseBindingFragment<FavouriteStationsListBinding, Parcelable>() {

    private val userSession by inject<LocationTracker>()
    private val stationService by inject<com.elletra.app.feature.formatter.CountFormatter>()
    private val stationRepository by inject<com.elletra.app.feature.formatter.AddressFormatter>()
    private val favouriteStationRepository by inject<com.elletra.app.feature.formatter.ExtraFormatter>()
    private val imageViewLoader by inject<ImageLoader>()

    /**
     * The adapter is built once per fragment instance and reused across view recreations. It
     * receives the injected location tracker, the formatters and the image loader.
     */
    private val stationAdapter = StationAdapter(
            userSession,
            favouriteStationRepository,
            stationService,
            stationRepository,
            imageViewLoader
    ).apply {
        // context is null while the fragment is detached, and in that case a tap does nothing.
        setItemClickHandler { _, item ->
            context?.startStationDetailsActivity(item.stationId)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FavouriteStationsListBinding {
        // Logged inside createBinding, so every view recreation logs the shown event again.
        analytics.logEvent(AnalyticsEvent.FavouriteShown())
        return FavouriteStationsListBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FavouriteStationsListBinding) {
        super.onBindingCreated(binding)
        // The adapter is attached before the view model is created, so LiveData emissions always
        // have a target.
        binding.rvStations.adapter = stationAdapter
        val viewModel = createViewModel(FavouriteStationsViewModel::class)
        observeLoading(viewModel.loading)
        // isNullOrEmpty also counts a null list as empty, so the empty state shows before any data
        // arrives.
        binding.isEmpty = viewModel.favouriteStations.mapLiveData { it.isNullOrEmpty() }
        stationAdapter.observeLiveData(viewLifecycleOwner, viewModel.favouriteStations) { data ->
            data.isEmpty()
        }
    }

    /**
     * Used as the screen title.
     */
    override fun getTitle(context: Context): CharSequence = context.getString(R.string.action_my_favorites)
}
