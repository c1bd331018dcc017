/*
 * Binds a station's details screen to its view model. onBindingCreated creates the view model,
 * connects each adapter and part of the layout to one of its live data, and sets the action
 * listeners. Only then does it load the station by the argument's id. Empty or missing data hides
 * the price list, the history container or the distance chip. A session status change or a
 * finished review reloads the station. A picture picked by the user comes back through
 * onActivityResult and is uploaded through the stored view model.
 */
package com.elletra.app.feature.station.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charging.station.StationDetails
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentStationDetailsBinding
import com.elletra.app.feature.connector.ConnectorDetailsAdapter
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.formatter.ImageLoader
import com.elletra.app.feature.station.adapter.ConnectorAvailabilitySummaryAdapter
import com.elletra.app.feature.station.adapter.StationSessionHistoryAdapter
import com.elletra.app.feature.station.adapter.TariffPriceComponentAdapter
import com.elletra.app.feature.station.review.StationReviewDialog
import com.elletra.app.feature.station.widget.StationReviewsView
import com.elletra.utils.android.toVisibility
import com.github.dhaval2404.imagepicker.ImagePicker
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

/**
 * A station's details: its name, operator, address and distance, the live status of its connectors, its pictures,
 * rating and recent sessions, with favourite, share, navigate, review and start-charging actions.
 */
class StationDetailsFragment : BaseBindingFragment<FragmentStationDetailsBinding, StationDetailsFragment.StationDetailsParam>() {

    private val addressFormatter: AddressFormatter by inject()
    private val distanceFormatter: CountFormatter by inject()
    private val dateFormatter: DateFormatter by inject()
    private val imageLoader: ImageLoader by inject()
    private val tariffFormatter: ExtraFormatter by inject()
    private val connectorFormatter: ConnectorFormatter by inject()
    /**
     * Stored so that onActivityResult can reach the view model after onBindingCreated has run.
     * Until then a picked picture is not uploaded.
     */
    private var viewModel: StationDetailsViewModel? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentStationDetailsBinding.inflate(inflater, container, attachToParent)

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_charging_station_details)

    override fun onBindingCreated(binding: FragmentStationDetailsBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = createViewModel(StationDetailsViewModel::class).also { this.viewModel = it }
        binding.setViewModel(viewModel)
        observeLoading(viewModel.loading)
        observeEvents(viewModel.favouriteStatus, viewModel.pictureUploadStatus)

        val images = StationImagesAdapter(imageLoader)
        binding.rvStationImages.adapter = images
        viewModel.labels.observe(viewLifecycleOwner) { images.setNewData(it) }
        val availability = ConnectorAvailabilitySummaryAdapter()
        binding.rvConnectorAvailability.adapter = availability
        viewModel.connectors.observe(viewLifecycleOwner) { availability.setNewData(it) }
        // The tariff and the connectors' details as the station list's rows show them.
        val prices = TariffPriceComponentAdapter()
        binding.rvPriceComponents.adapter = prices
        viewModel.ldPricing.observe(viewLifecycleOwner) { pricing ->
            val lines = pricing?.displayableElement?.let(tariffFormatter::formatExtraItems).orEmpty()
            prices.setNewData(lines)
            binding.rvPriceComponents.visibility = lines.isNotEmpty().toVisibility()
        }
        val connectorDetails = ConnectorDetailsAdapter(tariffFormatter, connectorFormatter, false)
        binding.rvConnectorsDetails.adapter = connectorDetails
        viewModel.displayElements.observe(viewLifecycleOwner) { connectorDetails.setNewData(it) }
        // Clicking a past session starts charging at its stopId. A session without a stopId does
        // nothing.
        val sessions = StationSessionHistoryAdapter(dateFormatter) { session -> session.stopId?.let(viewModel::startChargingSession) }
        binding.rvStationHistory.adapter = sessions
        viewModel.sessionsHistory.observe(viewLifecycleOwner) {
            sessions.setNewData(it)
            binding.containerStationHistory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.station.observe(viewLifecycleOwner) { station ->
            binding.setStationName(station.name)
            binding.setOperatorName(station.companyName)
            binding.setAddress(addressFormatter.formatFullAddress(station.address)?.toString())
            // Without a logo URL nothing is loaded, so the logo view keeps its previous image.
            station.companyLogoUrl?.let { imageLoader.loadImage(it, binding.ivCompany) }
        }
        // The value formatted by the count formatter is shown on the distance chip. Null hides the
        // chip and clears its text.
        viewModel.costIndex.observe(viewLifecycleOwner) { distance ->
            binding.chipDistance.visibility = if (distance == null) View.GONE else View.VISIBLE
            binding.chipDistance.text = distance?.let { distanceFormatter.formatCount(it) }
        }
        // A missing rating shows as zero stars.
        viewModel.discount.observe(viewLifecycleOwner) { binding.ratingBar.rating = it ?: 0f }
        viewModel.ldChargingStation.observe(viewLifecycleOwner) { station ->
            val feedback = (station as? StationDetails)?.userFeedback
            binding.ratingsViewContainer.bindRatings(feedback?.average, feedback?.reviews.orEmpty().map {
                StationReviewsView.Review(it.userName.orEmpty(), it.userPictureUrl, it.comment,
                    it.date?.let(dateFormatter::formatDateTime)?.toString().orEmpty(), it.rating)
            })
        }
        // A picture of the station, taken or chosen, is uploaded for it.
        binding.containerStationImages.setOnClickListener {
            // The picker returns the chosen file to onActivityResult under PICK_STATION_PICTURE.
            ImagePicker.with(this).compress(1024).start(PICK_STATION_PICTURE)
        }
        // Every session status change, whatever its value, reloads the station with the argument's
        // id.
        viewModel.sessionStatus.observe(viewLifecycleOwner) { viewModel.loadStationById(arg.stationId) }

        binding.setOnFavoriteClick(View.OnClickListener { viewModel.onFavoriteButtonClick(it.context) })
        binding.setOnNavigateClick(View.OnClickListener { viewModel.navigateToStation(it) })
        binding.setOnChargeClick(View.OnClickListener { viewModel.openConnectorsList(it) })
        binding.setOnReviewClick(View.OnClickListener {
            // The dialog's callback reloads the station once the dialog reports back.
            StationReviewDialog(it.context, this, viewLifecycleOwner, arg.stationId) {
                viewModel.loadStationById(arg.stationId)
            }.showReviewDialog()
        })
        // Starts the first load after all observers and click listeners are in place.
        viewModel.loadStationById(arg.stationId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is handled. A cancelled pick, a null file or a
        // missing view model uploads nothing.
        if (requestCode == PICK_STATION_PICTURE && resultCode == Activity.RESULT_OK) {
            ImagePicker.getFile(data)?.let { viewModel?.uploadStationPicture(it) }
        }
    }

    /** The station whose details are shown. */
    data class StationDetailsParam(val stationId: Long) : Parcelable {
        /**
         * The parcel holds the id alone, and createFromParcel reads it back with readLong, so the
         * two must stay in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(stationId)

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<StationDetailsParam> {
            override fun createFromParcel(parcel: Parcel) = StationDetailsParam(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<StationDetailsParam>(size)
        }
    }

    companion object {
        private const val PICK_STATION_PICTURE = 424

        /**
         * The param is put under the key FRAGMENT_ARG. A null param leaves null under that key.
         */
        fun newInstance(param: StationDetailsParam?) = StationDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", param) }
        }
    }
}
