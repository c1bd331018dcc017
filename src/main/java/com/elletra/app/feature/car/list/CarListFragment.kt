/*
 * Screen that lists the user's cars. The view model's cars LiveData feeds both the adapter and a
 * loading flag. Tapping a card opens that car's details, and openAddCar opens the add-vehicle
 * screen.
 */
package com.elletra.app.feature.car.list

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentCarListBinding
import com.elletra.app.feature.car.add.startVehicleAddActivity
import com.elletra.app.feature.car.details.startCarDetailsActivityForVehicle
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R

class CarListFragment : BaseBindingFragment<FragmentCarListBinding, Parcelable>() {
    /**
     * multiSelect = true only makes rows full width here, because selection mode stays at its
     * DISABLED default.
     */
    private val adapter = CarListAdapter(multiSelect = true).apply {
        setItemClickHandler { _, item ->
            this@CarListFragment.context?.startCarDetailsActivityForVehicle(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCarListBinding {
        // Logged every time the view binding is created, so a recreated view logs the event again.
        analytics.logEvent(AnalyticsEvent.CarSettingsShown())
        return FragmentCarListBinding.inflate(inflater, container, attachToRoot) as FragmentCarListBinding
    }

    override fun onBindingCreated(binding: FragmentCarListBinding) {
        binding.rvCarList.adapter = adapter
        // Gives the layout a reference to this fragment, so bindings can call openAddCar.
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        createViewModel(CarListViewModel::class).run {
            // Stays true for null or empty lists, so a user with no cars is also shown as loading.
            binding.loading = cars.mapLiveData { it.isNullOrEmpty() }
            adapter.observeLiveData(viewLifecycleOwner, cars)
        }
    }


    fun openAddCar() {
        context?.startVehicleAddActivity()
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_account_cars)
    }

}
