/*
 * Switches a bottom sheet among three panels: a filter-categories panel shown first, a station
 * list, and a per-station details panel. The filter and list panels are created once and reused,
 * while each details request builds a new fragment. Every show call swaps the fragment and then
 * calls notifyFragmentChanged. The visibility checks and the title all read currentFragment, so
 * they follow whichever panel was swapped in last.
 */
package com.elletra.app.feature.map

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.map.filter.base.FilterCategoriesFragment
import com.elletra.app.feature.map.list.StationListFragment
import com.elletra.app.feature.station.details.StationDetailsFragment
import com.elletra.app.feature.station.details.StationDetailsFragment.StationDetailsParam
import com.elletra.app.feature.utils.BottomSheetContainer

class MapPanelSwitcher(
        fragmentManager: FragmentManager,
        layoutInflater: LayoutInflater
) : BottomSheetContainer(fragmentManager, layoutInflater) {

    /**
     * Kept for the switcher's whole life, so the list panel is reused rather than rebuilt on each
     * showList.
     */
    private val listPanel: StationListFragment
    private val mapPanel: FilterCategoriesFragment

    init {
        listPanel = StationListFragment()
        mapPanel = FilterCategoriesFragment()
        // The initial panel is installed without notifyFragmentChanged, unlike the show methods.
        replaceFragment(mapPanel)
    }

    fun popDetailsIfShown() {
        // Does nothing unless the details panel is current; the filter and list panels leave the
        // sheet untouched.
        if (currentFragment is StationDetailsFragment) {
            toggleSheetState()
        }
    }

    /**
     * Both checks need the sheet visible, so a matching but hidden panel counts as not shown.
     */
    fun isMapShown() = currentFragment is FilterCategoriesFragment && isSheetVisible
    fun isListShown() = currentFragment is StationListFragment && isSheetVisible

    fun showMap() {
        replaceFragment(mapPanel)
        notifyFragmentChanged()
    }

    fun showStationDetails(stationId: Long) {
        replaceFragment(StationDetailsFragment.newInstance(StationDetailsParam(stationId)))
        notifyFragmentChanged()
    }

    fun showList() {
        replaceFragment(listPanel)
        notifyFragmentChanged()
    }

    override val isContentScalable: Boolean = true

    override val title: CharSequence get() {
        val fragment = currentFragment
        // isAdded is checked before getTitle gets a context; a fragment that isn't an ArgFragment,
        // isn't added, or returns a null title yields an empty title.
        if (fragment is ArgFragment<*> && fragment.isAdded) {
            val sequence = fragment.getTitle(context)
            if (sequence != null) {
                return sequence
            }
        }
        return ""
    }

}
