/*
 * Route planning screen: a waypoint list above a bottom sheet, plus a place search panel that
 * covers the list. Clicking a waypoint stores the selection in the activity-scoped RouteViewModel,
 * and its selectedWaypoint observer opens the panel. Search itself runs through a fragment-scoped
 * PlaceSearchViewModel. A picked place goes back to RouteViewModel, which replaces that waypoint
 * and clears the selection, and the observer then closes the panel. The binding and sheet manager
 * exist only between onCreateView and onDestroyView, so methods that use them check for null
 * first.
 */
package com.elletra.app.feature.route

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.binding.MainRouteFragmentBinding
import com.elletra.app.feature.MainActivity
import com.elletra.app.feature.search.PlaceAutoCompleteAdapter
import com.elletra.app.feature.search.PlaceSearchViewModel
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.places.AutoCompletePlace
import com.elletra.utils.android.view.searchbar.OnSearchButtonsClickListener
import com.elletra.utils.android.view.searchbar.SearchBarEventListener
import kotlin.math.abs
import kotlin.math.min

class RoutePlannerFragment : BaseFragment() {

    private var binding: MainRouteFragmentBinding? = null
    internal var searchViewModel: PlaceSearchViewModel? = null
    internal var routeViewModel: RouteViewModel? = null

    private var bottomSheetManager: RouteBottomSheetManager? = null

    /**
     * Always true, because backHandled is a constant true field.
     */
    override val isReady: Boolean
        get() = backHandled

    /**
     * Tapping a suggestion selects that place and closes the search panel.
     */
    private val placeAdapter = PlaceAutoCompleteAdapter().apply {
        setItemClickHandler { _, item -> selectPlace(item) }
    }

    /**
     * The click listener is given this adapter and the fragment, so it can read the clicked row
     * and reach the route view model.
     */
    private val waypointAdapter = WaypointSelectionAdapter().apply {
        setOnItemClickListener(
            WaypointItemClickListener(
                waypointAdapter = this,
                fragment = this@RoutePlannerFragment
            )
        )
    }

    private val backHandled = true

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {
            // Only negative offsets, between collapsed and hidden, dim the activity. An offset of
            // -0.4 gives alpha 0.6, and any offset from 0 up to expanded keeps alpha 1.
            val alpha = min(slideOffset, 0f)
            (activity as? MainActivity)?.updateAlpha(1 - abs(alpha))
        }

        // The activity shows its views in every state except expanded.
        override fun onStateChanged(view: View, newState: Int) {
            (activity as? MainActivity)?.updateVisibility(newState != BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun hideSearch() {
        val binding = binding ?: return

        // The bar collapses and the view model hears that search closed before any animation runs.
        binding.searchBarView?.collapse()
        searchViewModel?.onSearchClosed()
        val animator = createAlphaAnimator(binding, 0f).apply {
            addListener(SearchHideAnimatorListener(binding))
        }

        // Target 0 returns the waypoint list to its resting position.
        val translateAnimator = createTranslationAnimator(binding, 0)

        // setDuration applies to each child, so the fade and then the slide take 300 ms each. The
        // container turns INVISIBLE when the fade ends, before the slide starts.
        AnimatorSet()
            .setDuration(300L)
            .apply {
                playSequentially(animator, translateAnimator)
                start()
            }
    }

    /**
     * Runs after onViewCreated, so viewLifecycleOwner is valid here and the search view model
     * already exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Toast.makeText(context, "The route planner is under construction", Toast.LENGTH_LONG).show()
        // Scoped to the activity, so the waypoint list survives view recreation.
        val routeVm = ViewModelProvider(requireActivity()).get(RouteViewModel::class.java).also {
            waypointAdapter.observeLiveData(viewLifecycleOwner, it.waypoints)
            // A null selection closes the panel, and any pair opens it for the pair's item. The
            // null that replaceWaypointLocation posts is what closes the panel after a pick.
            it.selectedWaypoint.observe(
                viewLifecycleOwner,
                Observer { item ->
                    if (item == null) {
                        hideSearch()
                    } else {
                        showSearch(item.second)
                    }
                }
            )
        }

        routeViewModel = routeVm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = MainRouteFragmentBinding.inflate(inflater, container, false).run {
        // Built with the child fragment manager, so the sheet's content fragment belongs to this
        // fragment and is recreated with each view.
        val manager = RouteBottomSheetManager(childFragmentManager, inflater)
        manager.attachToCoordinator(coordinatorMainRoute)
        manager.sheetCallback = bottomSheetCallback

        bottomSheetManager = manager
        rvWaypointsSelection.adapter = waypointAdapter

        // Stored last and cleared in onDestroyView together with the manager.
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {

            rvSearchSuggestions.adapter = placeAdapter

            searchBarView.apply {
                alwaysExpanded = true
                searchBarEventListener = searchBarListener
                onSearchButtonsClickListener = searchButtonsListener
            }
        }

        // Scoped to this fragment, unlike the activity-scoped RouteViewModel.
        val searchVm = ViewModelProvider(this).get(PlaceSearchViewModel::class.java).also {
            // routeViewModel is read when an event arrives and not now, because onActivityCreated
            // assigns it after this method.
            it.selectionEvents.observe(viewLifecycleOwner, Observer { selected ->
                routeViewModel?.replaceWaypointLocation(selected)
            })
            placeAdapter.observeLiveData(viewLifecycleOwner, it.placesLiveData)
        }

        searchViewModel = searchVm
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, hideSearch, showSearch and sheet back handling do nothing until a new view
        // is created.
        bottomSheetManager = null
        binding = null
    }

    /**
     * The sheet gets the back press first, and the base class handles it only if the sheet does
     * not consume it.
     */
    override fun handleBackAction(): Boolean =
        bottomSheetManager?.handleBackPress() == true || super.handleBackAction()

    /**
     * Every text change becomes the new query, while submitting does nothing.
     */
    private val searchBarListener = object : SearchBarEventListener {
        override fun onSearchTextChanged(searchInput: String) {
            searchViewModel?.updateSearchQuery(searchInput)
        }

        override fun onSearchSubmit() = Unit
    }

    private val searchButtonsListener = object : OnSearchButtonsClickListener {
        override fun onSearchClick(currentInput: String?) = Unit

        // Closing works like a pick with no place: the panel hides and the selection stays
        // unchanged.
        override fun onCloseClick() {
            hideSearch()
        }
    }

    private fun createAlphaAnimator(binding: MainRouteFragmentBinding, targetAlpha: Float): ValueAnimator {
        val containerSearch = binding.containerSearch
        // Starts from the container's current alpha, so a new fade continues from wherever an
        // earlier one stopped.
        return ValueAnimator.ofFloat(containerSearch.alpha, targetAlpha).apply {
            addUpdateListener(SearchAlphaUpdateListener(binding, this))
        }
    }

    private fun createTranslationAnimator(
        binding: MainRouteFragmentBinding,
        targetTranslation: Int
    ): ValueAnimator {
        val containerWaypoints = binding.containerWaypoints
        // The start value is translationY truncated to an int, so 12.7f starts at 12.
        return ValueAnimator.ofInt(containerWaypoints.translationY.toInt(), targetTranslation).apply {
            addUpdateListener(WaypointTranslationUpdateListener(binding, this))
        }
    }

    /**
     * The panel closes at once, without waiting for the waypoint list to update.
     */
    private fun selectPlace(place: AutoCompletePlace) {
        searchViewModel?.onUserPlaceSelect(place)
        hideSearch()
    }

    private fun showSearch(waypointItem: WaypointSelectionItem) {
        val binding = this.binding ?: return

        // Prefills the bar with the waypoint's name, or with empty text when the row has no
        // waypoint yet.
        binding.searchBarView.searchText = waypointItem.waypoint?.displayName ?: ""
        // Made visible first because hideSearch leaves the container INVISIBLE.
        binding.containerSearch.visibility = View.VISIBLE
        val animator = createAlphaAnimator(binding, 1f)

        // Moves the list up by its own bottom edge. A bottom of 400 px gives translationY -400,
        // which places the list's bottom at the parent's top.
        val translate = createTranslationAnimator(binding, -binding.containerWaypoints.bottom)

        AnimatorSet()
            .setDuration(300L)
            .apply {
                // This reverses hideSearch: the list slides away, then the search fades in, 300 ms
                // each, and the keyboard opens only after both end.
                playSequentially(translate, animator)

                addListener(SearchRevealAnimatorListener(binding, translate,
                    animator,
                    this@RoutePlannerFragment, waypointItem))

                start()
            }
    }
}
