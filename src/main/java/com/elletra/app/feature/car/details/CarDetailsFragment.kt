/*
 * Shows and edits one vehicle: make and model fields, a picture, a connector-group selection list,
 * and a menu entry to delete it. onBindingCreated obtains CarDetailsViewModel, hands it the
 * vehicle id from Params, binds its LiveData to the layout and the adapter, and observes save and
 * delete outcomes. User actions flow back into the view model: save clicks, connector selection
 * changes through ConnectorSelectedListener, images picked via onActivityResult with request code
 * 423, and the delete dialog. The viewModel field stays null until setup ends, and each other use
 * of it is a safe call.
 */
package com.elletra.app.feature.car.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.github.dhaval2404.imagepicker.ImagePicker
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.base.fragment.obtainViewModel
import com.elletra.app.binding.FragmentCarDetailsBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.connector.ConnectorTypeAdapter
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.utils.adapter.SelectionListener
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.stfalcon.imageviewer.StfalconImageViewer
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class CarDetailsFragment : BaseBindingFragment<FragmentCarDetailsBinding, CarDetailsFragment.Params>() {

    /**
     * Parcels only the vehicle id as a single long; createFromParcel must read it back in the same
     * order writeToParcel writes it.
     */
    data class Params(val vehicleId: Long) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(vehicleId)

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel) = Params(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<Params>(size)
        }
    }

    /**
     * Built at construction, before any view model exists; its listener reads the fragment's
     * viewModel field on each change rather than capturing it.
     */
    private val connectorTypeAdapter = ConnectorTypeAdapter().also {
        it.setSelectionListener(ConnectorSelectedListener(it, this))
    }
    private val imageLoader by inject<ImageLoader>()
    private var viewModel: CarDetailsViewModel? = null

    private val retryClickListener = View.OnClickListener {
        registerWithHost()
    }

    /**
     * Request code 423 must match the check in onActivityResult, or picked images never reach the
     * view model.
     */
    private val imagePickClickListener = View.OnClickListener {
        ImagePicker.with(this)
            //Crop square image
            .cropSquare()
            //Final image size will be less than 1 MB(Optional)
            .compress(1024)
            .start(423)
    }

    /**
     * A missing binding or text falls back to an empty string, so the view model always receives
     * non-null make and model values.
     */
    private fun createSaveClickListener(vm: CarDetailsViewModel) = View.OnClickListener {
        vm.saveVehicleDetailsInput(
            (binding?.etMake?.text ?: "").toString(),
            (binding?.etModel?.text ?: "").toString()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentCarDetailsBinding {
        // Needed so onCreateOptionsMenu is invoked and the delete entry appears.
        setHasOptionsMenu(true)
        return FragmentCarDetailsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentCarDetailsBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvConnectorTypes.adapter = connectorTypeAdapter
        binding.onRetryClick = retryClickListener
        binding.onAddClick = imagePickClickListener
        val model = obtainViewModel(CarDetailsViewModel::class)
        model.setVehicleId(arg.vehicleId)
        // Copies into a fresh mutable list so selection edits in the adapter do not mutate the
        // list held by the LiveData.
        model.selectedConnectorGroupingsLiveData.observe(viewLifecycleOwner) {
            connectorTypeAdapter.selectedItems = it.toMutableList()
        }

        connectorTypeAdapter.observeLiveData(viewLifecycleOwner, model.connectorGroupings)

        binding.onDeleteClick = createSaveClickListener(model)
        binding.makeValue = model.brandName
        binding.modelValue = model.modelName
        binding.yearValue = model.nickname
        binding.colorValue = model.vin

        observeEvents(model.deleteStatus)
        model.deleteStatus.observe(
            viewLifecycleOwner
        ) { outcome ->
            if (outcome is EmptySuccess) {
                registerWithHost()
            }
        }

        // Each new URL reloads the thumbnail and replaces the click listener, so the full-screen
        // viewer opens the latest image as a one-item list loaded through the same ImageLoader.
        model.pictureUrl.observe(viewLifecycleOwner) { imageUrl ->
            imageLoader.loadImage(imageUrl, binding.ivCarPicture)
            binding.ivCarPicture.setOnClickListener {
                StfalconImageViewer.Builder(
                    context,
                    listOf(imageUrl)
                ) { view, image ->
                    imageLoader.loadImage(image, view)
                }.withTransitionFrom(binding.ivCarPicture).show()
            }
        }
        // Only Failure and EmptySuccess are acted on; any other outcome is ignored.
        model.saveStatus.observe(viewLifecycleOwner) {
            if (it is Failure<*>) {
                showMessage(it.message)
            }

            if (it is EmptySuccess) {
                registerWithHost()
            }
        }
        // Assigned last, so callbacks that fire earlier find null and do nothing.
        viewModel = model
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is left to super; a cancelled pick matches neither branch and is
        // silently ignored.
        if (requestCode == 423)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    when (val file = ImagePicker.getFile(data)) {
                        // A successful result without a file is reported with the picker's error
                        // text, the same as an explicit error.
                        null -> {
                            Toast.makeText(
                                requireContext(),
                                ImagePicker.getError(data),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                            viewModel?.updateVehiclePicture(file)
                        }
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        ImagePicker.getError(data),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_car_details_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the delete item; other items go to the default handling.
        return if (item.itemId == R.id.deleteVehicle) {
            showDeleteConfirmationDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showDeleteConfirmationDialog() {
        val name = viewModel?.modelName?.value ?: return
        MaterialDialog(requireContext()).show {
            title(R.string.title_delete_car)
            // The dialog opens only once the view model exists and modelName has a value.
            message(null, getString(R.string.prompt_delete_car, name))
            positiveButton(R.string.action_delete) {
                viewModel?.onDeleteClicked()
            }
            negativeButton(R.string.action_cancel)
            onShow {
                it.getActionButton(WhichButton.POSITIVE)
                    .updateTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnError))
            }
        }
    }

    /**
     * Sends the adapter's whole current selection, not just the changed item, so each call carries
     * the complete set; changes made before the view model exists are dropped.
     */
    class ConnectorSelectedListener(private val adapter: ConnectorTypeAdapter, private val fragment: CarDetailsFragment)
        : SelectionListener<ConnectorGroup> {

        override fun onSelectionChanged(item: ConnectorGroup, selected: Boolean) {
            fragment.viewModel?.setSelectedConnectorTypeGroupings(adapter.selectedItems)
        }
    }

    override fun getTitle(context: Context) = context.getString(R.string.label_your_car)

}
