/*
 * Car tab of the map filter. It swaps a child fragment into its container according to the
 * CarFilterViewModel state: ADD shows the car list, LIST shows the car selector, and any other
 * state removes the child and turns the binding's own views back on. The distance limit comes from
 * the current child when that child is a DistanceFilterHost; otherwise the last remembered value
 * is used, or a fixed fallback.
 */
package com.elletra.app.feature.map.filter.category.car

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.binding.FragmentFilterCarBinding
import com.elletra.app.feature.car.list.CarListFragment
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.map.filter.base.BaseFilterFragment
import com.elletra.app.feature.car.selection.CarSelectFragment
import com.elletra.utils.android.dpToPx
import com.xitaso.elletra.R

class CarFilterFragment : BaseFilterFragment<FragmentFilterCarBinding>() {

    @get:DrawableRes
    override val iconResId: Int
        get() = R.drawable.ic_car

    override fun getTitle(context: Context): CharSequence? = context.getString(R.string.title_filter_car)

    override fun getDistanceLimit(): Int? {
        // The child is looked up by the tag that showFilterFragment gives it.
        val fragment = findCurrentFilterFragment() as? DistanceFilterHost
        val distance = fragment?.getDistanceLimit()
        if (distance != null) {
            // The child's value is stored here, so it stays available after the child is replaced
            // or removed.
            selectedCount = distance
        }
        // If no child has reported a value yet, this falls back to 190 dp converted to pixels.
        return selectedCount ?: 190.dpToPx()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean)
        = FragmentFilterCarBinding.inflate(inflater, container, attachToParent)

    /**
     * Both children are created once and reused, so switching between ADD and LIST reattaches the
     * same instances.
     */
    private val selectCarFragment = CarSelectFragment()
    private val carListFragment = CarListFragment()
    private var selectedCount: Int? = null

    override fun onBindingCreated(binding: FragmentFilterCarBinding) {
        with (binding) {
            loginRequestView.setExplanationTextResId(R.string.label_show_charging_price)

            val model = createViewModel(CarFilterViewModel::class)
            // The observer is tied to the fragment's lifecycle, so state changes are delivered
            // only while the fragment is active.
            model.state.observe(this@CarFilterFragment, Observer { state ->
                when (state) {
                    // Without cars (ADD) the car list shows its add button; with cars (LIST)
                    // the user selects one of them.
                    CarFilterViewModel.CarFilterState.ADD -> showFilterFragment(carListFragment)
                    CarFilterViewModel.CarFilterState.LIST -> showFilterFragment(selectCarFragment)
                    else -> hideFilterFragment()
                }
            })
        }
    }

    private fun findCurrentFilterFragment(): ArgFragment<*>? {
        return try {
            // Any exception during the lookup is treated as having no current child.
            childFragmentManager.findFragmentByTag("CurrentCarFilterFragment") as? ArgFragment<*>
        } catch (ex: Exception) {
            null
        }
    }

    private fun showFilterFragment(fragment: ArgFragment<*>) {
        // The binding's visible flag is cleared while a child fills the container, and
        // hideFilterFragment sets it again.
        binding?.visible = false
        childFragmentManager
            .beginTransaction()
            .replace(R.id.containerFilterCarCategory, fragment, "CurrentCarFilterFragment")
            .commit()
    }

    private fun hideFilterFragment() {
        binding?.visible = true
        // Removal is skipped when no child was ever shown.
        val fragment = childFragmentManager.findFragmentByTag("CurrentCarFilterFragment")
        if (fragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
        }
    }
}
