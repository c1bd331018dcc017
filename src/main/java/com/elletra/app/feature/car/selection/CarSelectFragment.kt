/*
 * Shows the user's vehicles in a single-choice list and keeps the choice in sync with the stored
 * selected vehicle. A tap on a row goes through the adapter's selection listener to the view
 * model, which saves it. The view model's selectedVehicle then flows back into the adapter's
 * selected items. The fragment also tells the distance-filter host how far down its own content
 * reaches.
 */
package com.elletra.app.feature.car.selection

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xitaso.elletra.R
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentCarFilterBinding
import com.elletra.app.feature.car.add.startVehicleAddActivity
import com.elletra.app.feature.car.list.CarListAdapter
import com.elletra.app.feature.map.DistanceFilterHost
import com.elletra.app.feature.utils.adapter.SelectionListener
import com.elletra.app.feature.utils.adapter.SelectionMode
import com.elletra.app.feature.utils.adapter.observeLiveData
import app.vehicle.catalog.Vehicle

class CarSelectFragment : BaseBindingFragment<FragmentCarFilterBinding, Parcelable>(), DistanceFilterHost {

    private var viewModel: CarSelectViewModel? = null
    /**
     * Only a change to selected is passed on, so deselect events are dropped. Until setupViews
     * assigns viewModel, taps are ignored.
     */
    private val carAdapter: CarListAdapter = CarListAdapter(false, SelectionMode.RADIO).also {
        it.setSelectionListener(object : SelectionListener<Vehicle> {
            override fun onSelectionChanged(item: Vehicle, selected: Boolean) {
                val currentViewModel = viewModel
                if (selected && currentViewModel != null) {
                    currentViewModel.onUserVehicleSelected(item)
                }
            }
        })
    }

    override fun onBindingCreated(binding: FragmentCarFilterBinding) {
        setupViews(binding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCarFilterBinding {
        return FragmentCarFilterBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Runs from onBindingCreated and calls the base onBindingCreated itself before it wires the
     * list, the button and the observers.
     */
    fun setupViews(binding: FragmentCarFilterBinding) {
        super.onBindingCreated(binding)
        binding.rvCarList.adapter = carAdapter
        binding.fab.setOnClickListener(CarAddClickListener)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed. A null
        // selected vehicle leaves the current adapter selection as it is.
        viewModel = createViewModel(CarSelectViewModel::class).apply {
            carAdapter.observeLiveData(viewLifecycleOwner, carList)
            selectedVehicle.observe(viewLifecycleOwner, Observer {
                it?.let {
                    carAdapter.selectedItems = mutableListOf(it)
                }
            })
        }
    }

    private object CarAddClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            view.context.startVehicleAddActivity()
        }
    }

    /**
     * Returns the bottom edge of the list in its parent's coordinates, for example 40 + 300 = 340.
     * If that bottom is 10 or less, it returns the bottom of the add button instead.
     */
    override fun getDistanceLimit(): Int? {
        binding?.rvCarList?.let {
            val listBottom = (it.y + it.height).toInt()
            if (listBottom > 10) return listBottom
        }

        // Fallback
        return requireView().findViewById<FloatingActionButton>(R.id.fbCarAdd)!!.let {
            it.y.toInt() + it.height
        }
    }

    override fun setDistance(distance: Float) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
