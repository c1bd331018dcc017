package com.elletra.app.feature.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.geo.mapViewport
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.binding.MainMapBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.feature.search.PlaceAutoCompleteAdapter
import com.elletra.app.feature.search.PlaceSearchViewModel
import com.elletra.app.feature.station.favourite.startFavouriteStationsActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.utils.android.view.searchbar.SearchBarEventListener
import com.elletra.utils.android.view.searchbar.SearchBarView
import com.xitaso.elletra.R

/**
 * The map tab that MainActivity shows: the map of stations under a place search, and the panels (the filter, the
 * list of the stations in view, a station's details) in a bottom sheet. The layout's filter and list buttons call
 * [showFilter] and [showList]; a link to a station selects it through [onStationChanged]. The side buttons explain
 * the map's marks, open the favourite stations and centre the map on the user.
 */
class MapFragment : BaseFragment() {

    /**
     * Created with the fragment, so the same instance goes back into containerStationMap each time
     * the view is recreated.
     */
    private val stationMap = StationExplorationFragment()
    private var binding: MainMapBinding? = null
    private var panels: MapPanelSwitcher? = null
    private var mapViewModel: MainMapViewModel? = null
    /**
     * Holds a station requested before onActivityCreated; it is applied and cleared there.
     */
    private var pendingStationId: Long? = null

    /**
     * Outlives the view; it is observed again in each onActivityCreated.
     */
    private val placeAdapter = PlaceAutoCompleteAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMapBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The layout's buttons reach showFilter and showList through this fragment.
        binding.setMapViewModel(this)
        // commit is asynchronous, so stationMap may not have its view yet when this method
        // returns.
        childFragmentManager.beginTransaction().replace(R.id.containerStationMap, stationMap).commit()
        panels = MapPanelSwitcher(childFragmentManager, inflater).also {
            it.attachToCoordinator(binding.coordinatorMainMap)
        }
        binding.btFocusLocation.setOnClickListener { stationMap.centerOnUser() }
        binding.btFavourites.setOnClickListener { requireContext().startFavouriteStationsActivity() }
        binding.btMapHelp.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.action_map_help)
                .setView(R.layout.dialog_map_help)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        binding.rvSearchSuggestions.adapter = placeAdapter
        this.binding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shared with the map and the panels, which select stations on it.
        val mapViewModel = ViewModelProvider(requireActivity()).get(MainMapViewModel::class.java)
        mapViewModel.selectionStatus.observe(viewLifecycleOwner, Observer { status ->
            status.currentSelection?.let { panels?.showStationDetails(it.stationId) } ?: panels?.popDetailsIfShown()
        })
        mapViewModel.cameraTarget.observe(viewLifecycleOwner, Observer { stationMap.moveCamera(it, null) })
        mapViewModel.loadingState.observe(viewLifecycleOwner, Observer { state ->
            val progressBar = binding?.progressBar ?: return@Observer
            // Any state other than EmptySuccess or Failure counts as loading, so the bar shows.
            if (state is EmptySuccess || state is Failure<*>) progressBar.hide() else progressBar.show()
        })
        // Set after the observers, so onStationChanged keeps queuing until they exist.
        this.mapViewModel = mapViewModel

        // A place found by the search is marked on the map, which moves to show it.
        val searchViewModel = ViewModelProvider(this).get(PlaceSearchViewModel::class.java)
        placeAdapter.observeLiveData(viewLifecycleOwner, searchViewModel.placesLiveData)
        placeAdapter.setItemClickHandler { _, place ->
            searchViewModel.onUserPlaceSelect(place)
            // Picking a place also ends the search.
            searchViewModel.onSearchClosed()
        }
        searchViewModel.selectionEvents.observe(viewLifecycleOwner, Observer { place ->
            stationMap.showLocation(place)
            stationMap.moveToViewport(place.mapViewport())
        })
        // Opening the search lists the history, typing the places found.
        binding?.searchBarView?.statusListener = object : SearchBarView.StatusListener {
            override fun onStatusChanged(status: SearchBarView.Status) {
                if (status == SearchBarView.Status.EXPANDED) searchViewModel.onSearchOpened() else searchViewModel.onSearchClosed()
            }
        }
        binding?.searchBarView?.searchBarEventListener = object : SearchBarEventListener {
            override fun onSearchTextChanged(text: String) = searchViewModel.updateSearchQuery(text)

            // Submitting does nothing; results come only from the typed text.
            override fun onSearchSubmit() = Unit
        }

        // A station requested before this point is selected now.
        pendingStationId?.let { onStationChanged(it) }
    }

    fun showList() {
        panels?.showList()
    }

    /** The filter is the panels' first page, shown in place of the list or a station. */
    fun showFilter() {
        panels?.showMap()
    }

    /** Selects the station; before the tab is shown, once it is. */
    fun onStationChanged(stationId: Long) {
        val mapViewModel = mapViewModel
        if (mapViewModel == null) {
            // Only the latest request is kept; an earlier one is replaced.
            pendingStationId = stationId
        } else {
            pendingStationId = null
            mapViewModel.selectStationId(stationId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared with the view, so onStationChanged queues again until the next
        // onActivityCreated.
        mapViewModel = null
    }
}
