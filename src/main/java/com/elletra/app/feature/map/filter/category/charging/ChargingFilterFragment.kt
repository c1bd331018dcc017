package com.elletra.app.feature.map.filter.category.charging

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.appyvet.materialrangebar.RangeBar
import com.google.android.flexbox.FlexboxLayout
import com.elletra.app.binding.FragmentFilterChargingBinding
import com.elletra.app.feature.map.filter.base.BaseFilterFragment
import com.xitaso.elletra.R

/**
 * Filter page for charging speed, with a range bar whose left pin is fixed at 0 and whose right
 * pin follows the view model's speed condition. A finished drag writes the right pin index back to
 * the view model, and the observer moves the pins by value from each emitted condition. The page
 * reports the height of its charging container as its content height for the tabbed host.
 */
class ChargingFilterFragment : BaseFilterFragment<FragmentFilterChargingBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean,
    ): FragmentFilterChargingBinding {
        return FragmentFilterChargingBinding.inflate(inflater, container, attach)
    }

    override fun onBindingCreated(binding: FragmentFilterChargingBinding) {
        binding.rangeBar.setOnRangeBarChangeListener(ChargingRangeListener(binding))

        val vm = createViewModel(ChargingFilterViewModel::class)
        // The observer uses viewLifecycleOwner, so it stops when the page's view is destroyed,
        // even if the fragment remains in the pager.
        vm.getSpeedCondition().observe(viewLifecycleOwner, { binding.rangeBar.setRangePinsByValue(0f, it) })
        binding.filter = vm
    }

    override val iconResId: Int
        get() = R.drawable.ic_plug

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_filter_charge)
    }

    override fun getDistanceLimit(): Int? {
        // Returns null when the binding or container is missing, which the host turns into a
        // height of 0.
        return this.binding?.root?.findViewById<FlexboxLayout>(com.elletra.app.R.id.containerFilterCharging)?.height
    }

    class ChargingRangeListener(private val binding: FragmentFilterChargingBinding) :
        RangeBar.OnRangeBarChangeListener {
        override fun onRangeChangeListener(
            rangeBar: RangeBar?,
            leftPinIndex: Int,
            rightPinIndex: Int,
            leftPinValue: String?,
            rightPinValue: String?,
        ) {
        }

        /**
         * Only the end of a touch updates the filter, so intermediate pin moves during a drag
         * leave the view model unchanged.
         */
        override fun onTouchEnded(rangeBar: RangeBar) {
            binding.filter?.getSpeedCondition()?.value = rangeBar.rightIndex.toFloat()
        }

        override fun onTouchStarted(rangeBar: RangeBar?) {
        }
    }

}
