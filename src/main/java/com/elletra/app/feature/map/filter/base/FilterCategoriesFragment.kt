/*
 * Hosts the map filter pages in a tabbed ViewPager and keeps the surrounding sheet's peek height
 * in step with the page being shown. Each page reports its content height through
 * getDistanceLimit, and getPageHeight reads it, with a missing height counting as 0. While the
 * user swipes, the page listener blends the heights of the two neighbouring pages and passes the
 * result, plus the tab bar height, to the callback's setPeekHeight. The adapter and tabs are wired
 * in onActivityCreated, after onCreateView has inflated the layout, because both look the pager up
 * through the fragment's view.
 */
package com.elletra.app.feature.map.filter.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.map.filter.category.car.CarFilterFragment
import com.elletra.app.feature.map.filter.category.charging.ChargingFilterFragment
import com.elletra.app.feature.map.filter.category.price.PriceFilterFragment
import com.google.android.material.tabs.TabLayout
import com.xitaso.elletra.R
import kotlin.math.abs

class FilterCategoriesFragment : ArgFragment<Parcelable>(), DistanceFilterHost {

    /**
     * Last interpolated page height sent to the callback, without the tab bar height; it starts at
     * 0.
     */
    private var scrollOffset: Int = 0
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * The same page instances are returned by the adapter on every getItem call, and their order
     * fixes tab order and icon order.
     */
    val categories = listOf<BaseFilterFragment<*>>(CarFilterFragment(), PriceFilterFragment(), ChargingFilterFragment())
    private var currentPeekHeight: Int? = null
    private val viewPagerFilterCategories: ViewPager?
        get() = view?.findViewById(com.elletra.app.R.id.viewPagerFilterCategories)
    private val tabLayoutFilterCategories: TabLayout
        get() = requireView().findViewById<TabLayout>(com.elletra.app.R.id.tabLayoutFilterCategories)!!

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(p0: Int) {
            //nothing here
        }

        // Example with page heights 300 and 500 at position 0 and offset 0.25: 0.75 × 300 + 0.25 ×
        // 500 = 350.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {

            // Interpolate between the peek heights of the current and the next page
            var calculatedHeight = (1 - positionOffset) * getPageHeight(position)
            // The last page has no right neighbour, so only its own weighted height is used.
            if (position < categories.size - 1) {
                calculatedHeight += (positionOffset * getPageHeight(position + 1))
            }

            viewPagerFilterCategories?.apply {
                val centerHeight = getPageHeight(currentItem)

                val offsetDiff = abs(centerHeight - scrollOffset)
                val newDiff = abs(centerHeight - calculatedHeight)

                // Updates only when the new height is closer to the current page's height than the
                // last applied one; with centre 300, last 400 and new 350, 100 > 50, so 350 is
                // applied.
                if (offsetDiff > newDiff) {
                    getCallback()?.setPeekHeight(calculatedHeight.toInt() + tabLayoutFilterCategories.height)
                    scrollOffset = calculatedHeight.toInt()
                }
            }
        }

        override fun onPageSelected(position: Int) {
            //nothing here
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return categories.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return categories.getOrNull(position)?.getTitle(requireContext())
            }

            override fun getItem(position: Int): Fragment {
                return categories[position]
            }

        }

        viewPagerFilterCategories?.apply {
            // Keeps every page instantiated, so hidden pages still have views whose heights can be
            // read.
            offscreenPageLimit = categories.size
            adapter = pagerAdapter
            addOnPageChangeListener(pageChangeListener)
        }

        // The tabs are created from the adapter's titles here, so icons can only be set after this
        // call.
        tabLayoutFilterCategories.setupWithViewPager(viewPagerFilterCategories)
        categories.forEachIndexed { index, fragment ->
            val tab = tabLayoutFilterCategories.getTabAt(index)
            val iconRes = fragment.iconResId
            tab?.setIcon(iconRes)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        analytics.logEvent(AnalyticsEvent.MapFilterShown())

        val fragmentView = inflater.inflate(R.layout.fragment_stations_filter, container, false)
        fragmentView.findViewById<ViewPager>(com.elletra.app.R.id.viewPagerFilterCategories)!!.apply {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Falls back to page 0 if the pager cannot be found through the fragment's
                    // view.
                    val currentPage = viewPagerFilterCategories?.currentItem ?: 0
                    currentPeekHeight = getPageHeight(currentPage)
                }
            })
        }
        return fragmentView
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_filter)
    }

    /**
     * The position must be a valid index into categories, because getItem indexes the list
     * directly.
     */
    private fun getPageHeight(postion: Int): Int {
        return (pagerAdapter?.getItem(postion) as DistanceFilterHost).getDistanceLimit() ?: 0
    }

    /**
     * Returns null when the fragment has no view; otherwise it returns the current page's content
     * height plus the tab bar height.
     */
    override fun getDistanceLimit(): Int? {
        return viewPagerFilterCategories?.let {
            getPageHeight(it.currentItem) + tabLayoutFilterCategories.height
        }
    }

    override fun setDistance(meter: Float) {
    }

}
