/*
 * Drives a three-stage vehicle picker. A non-swipeable pager holds one list page per stage (brand,
 * model, variant), and each page is filled from view-model LiveData. Item taps hand the chosen
 * entry to the view model, whose step LiveData moves the pager, so pages advance only when it
 * emits. An EmptySuccess event makes the fragment ask for a 17-character VIN and pass it back, and
 * a Value in the vehicle id result opens the car details screen. The view model is stored only at
 * the end of onActivityCreated, and until then the null-safe calls do nothing.
 */
package com.elletra.app.feature.car.add

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleVariant
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.material.tabs.TabLayoutMediator
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentCarAddBinding
import com.elletra.app.binding.StepVehicleAddStageBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Value
import com.elletra.app.feature.car.details.startCarDetailsActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.formatter.ImageLoader
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class CarAddFragment : BaseBindingFragment<FragmentCarAddBinding, Parcelable>() {

    private val imageLoaderLazy: ImageLoader by inject()

    /**
     * Both checks go through goBackStage. Calling either one past the first stage moves the pager
     * back one page and returns true without asking the base class. On the first stage the base
     * class answers.
     */
    override fun isFullScreen(): Boolean = goBackStage() || super.isFullScreen()
    override fun isDialogMode(): Boolean = goBackStage() || super.isDialogMode()

    /**
     * The cast holds because the adapter is typed to VehicleBrand, so each tap forwards one brand.
     */
    private val brandAdapter: VehicleBrandAdapter = VehicleBrandAdapter().apply {
        setOnItemClickListener { adapter, _, pos ->
            viewModel?.selectBrand(adapter.getItem(pos) as VehicleBrand)
        }
    }

    /**
     * Takes the injected image loader so each row can load its model picture.
     */
    private val modelAdapter: VehicleModelAdapter = VehicleModelAdapter(imageLoaderLazy).apply {
        setOnItemClickListener { adapter, _, pos ->
            viewModel?.selectModel(adapter.getItem(pos) as VehicleModel)
        }
    }

    private val variantAdapter: VehicleVariantAdapter = VehicleVariantAdapter().apply {
        setOnItemClickListener { adapter, _, pos ->
            viewModel?.selectVariant(adapter.getItem(pos) as VehicleVariant)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCarAddBinding {
        return FragmentCarAddBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentCarAddBinding) {
        setupViewPager(binding)
    }

    /**
     * Builds one page per list adapter in brand, model, variant order. The tab labels rely on that
     * order: position 0 is your car, 1 is model, and any later position is edition.
     */
    fun setupViewPager(binding: FragmentCarAddBinding) = with(binding) {
        // Swiping is off, so the page changes only through the step observer or goBackStage.
        viewPagerCarAdd.isUserInputEnabled = false
        viewPagerCarAdd.adapter = StagePagerAdapter(brandAdapter, modelAdapter, variantAdapter)
        TabLayoutMediator(tabLayout, viewPagerCarAdd) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.label_your_car
                    1 -> R.string.label_model
                    else -> R.string.label_edition
                }
            )
        }.attach()
        // The tabs only show the current step, so they must not react to taps
        tabLayout.touchables.forEach { it.isClickable = false }
    }

    /**
     * The click listeners and the VIN confirm button read it through ?. and do nothing while it is
     * null.
     */
    private var viewModel: CarAddViewModel? = null

    /**
     * From page 2 this animates to page 1 and returns true. With no binding the index falls back
     * to 0, so it returns false and nothing moves.
     */
    private fun goBackStage(): Boolean {
        val index = binding?.viewPagerCarAdd?.currentItem ?: 0
        if (index > 0) {
            binding?.viewPagerCarAdd?.setCurrentItem(index - 1, true)
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val vm: CarAddViewModel = createViewModel(CarAddViewModel::class)
        val lifecycleOwner = viewLifecycleOwner
        observeEvents(vm.vehicleIdResult)
        brandAdapter.observeLiveData(lifecycleOwner, vm.brands)
        modelAdapter.observeLiveData(lifecycleOwner, vm.models)
        variantAdapter.observeLiveData(lifecycleOwner, vm.variants)
        // Maps the step to a page: MODEL goes to 1, VARIANT to 2, and any other value, null
        // included, to 0.
        vm.step.observe(lifecycleOwner) { step ->
            val index = when (step) {
                CarAddViewModel.AddStep.MODEL -> 1
                CarAddViewModel.AddStep.VARIANT -> 2
                else -> 0
            }
            binding?.viewPagerCarAdd?.setCurrentItem(index, true)
        }
        vm.loading.observe(lifecycleOwner, ::setLoading)
        // Only a Value result opens details, and its payload is taken as a Long vehicle id before
        // registerWithHost is called. Other result types are ignored.
        vm.vehicleIdResult.observe(lifecycleOwner) {
            if (it is Value<*>) {
                context?.let { ctx -> ctx.startCarDetailsActivity(it.value as Long) }
                registerWithHost()
            }
        }
        // Any event other than EmptySuccess is ignored. Each EmptySuccess builds a fresh VIN
        // dialog.
        vm.events.observe(lifecycleOwner) { event ->
            if (event !is EmptySuccess) return@observe
            val dialog = MaterialDialog(requireContext())
            dialog.title(R.string.label_vehicle_vin)
            dialog.message(R.string.prompt_vehicle_vin_rationale)
            // Buttons do not close the dialog by themselves, so confirming leaves it open and only
            // Cancel dismisses it.
            dialog.noAutoDismiss()
            // With waitForPositiveButton false, the callback runs on each text change and enables
            // Confirm only at exactly 17 characters. At 16 characters Confirm stays disabled.
            dialog.input(
                hintRes = R.string.label_vehicle_vin,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                maxLength = 17,
                waitForPositiveButton = false
            ) { _, text ->
                val isVinValid = text.length == 17
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, isVinValid)
            }
            dialog.positiveButton(R.string.action_confirm) {
                val vin = dialog.getInputField().text.toString()
                viewModel?.confirmVin(vin)
            }
            dialog.negativeButton(R.string.action_cancel) {
                dialog.dismiss()
            }
            // Right before showing, this replaces the input field's filters with a single
            // 17-character length filter.
            dialog.onPreShow {
                dialog.getInputField().filters =
                    arrayOf(InputFilter.LengthFilter(17))
            }
            dialog.show()
        }
        viewModel = vm
    }

    /**
     * The page count equals the number of list adapters given, and page n shows adapters[n] in its
     * fast-scroll list.
     */
    class StagePagerAdapter(private vararg val adapters: RecyclerView.Adapter<*>) :
        RecyclerView.Adapter<StagePagerAdapter.StageViewHolder>() {
        override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
            holder.binding.fastScrollView.recyclerView.adapter = adapters[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
            val binding = StepVehicleAddStageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The layout manager is set once per created page holder, so rebinding only swaps the
            // list adapter.
            binding.fastScrollView.recyclerView.layoutManager = LinearLayoutManager(parent.context)
            return StageViewHolder(binding)
        }

        override fun getItemCount() = adapters.size

        class StageViewHolder(val binding: StepVehicleAddStageBinding) :
            RecyclerView.ViewHolder(binding.fastScrollView)
    }
}
