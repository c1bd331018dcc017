package com.elletra.app.feature.session

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elletra.analytics.StationReviewScreenShown
import com.elletra.analytics.StopChargingPressed
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentChargingSessionOngoingBinding
import com.elletra.app.common.Failure
import com.elletra.app.feature.help.station.StationHelpDialog
import com.elletra.app.feature.station.review.StationReviewDialog
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R
import app.charging.session.OngoingChargingSessionReference

class OngoingChargingSessionFragment
  : BaseBindingFragment<FragmentChargingSessionOngoingBinding, OngoingChargingSessionFragment.ChargingParams>() {

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
      FragmentChargingSessionOngoingBinding.inflate(inflater, container, attachToRoot)

  override fun getTitle(context: Context) = context.getString(R.string.title_charging)

  override fun onBindingCreated(binding: FragmentChargingSessionOngoingBinding) {
    binding.lifecycleOwner = viewLifecycleOwner
    binding.onStopClick = View.OnClickListener { requestDismiss() }

    val viewModel = createViewModel(OngoingChargingSessionViewModel::class)
    viewModel.bindSession(arg.reference)

    binding.hoursText = viewModel.hoursLive.mapLiveData(HourFormatter)
    binding.energyText = viewModel.minutesLive.mapLiveData(MinuteFormatter)
    binding.isCharging = viewModel.chargingLive
    // Bound to stoppingLive, which turns true only after a stop succeeds.
    binding.isSessionActive = viewModel.stoppingLive

    // Asks for confirmation before stopping, because stopping ends the charge.
    binding.onHelpClick = View.OnClickListener { showStopConfirmation(viewModel) }
    binding.onDetailsClick = View.OnClickListener { StationHelpDialog(it.context, this, viewLifecycleOwner, arg.startedAt).show() }
    binding.onShareClick = View.OnClickListener {
      StationReviewDialog(it.context, this, viewLifecycleOwner, arg.startedAt, ::requestDismiss).showReviewDialog()
      analytics.logEvent(StationReviewScreenShown())
    }

    // Only failures are shown here; the progress and success outcomes produce no message.
    viewModel.dismissEvents.observeSubscribe(viewLifecycleOwner) {
      if (it is Failure) {
        showMessage(it.message)
      }
    }
  }

  private fun showStopConfirmation(viewModel: OngoingChargingSessionViewModel) {
    MaterialDialog(requireContext()).apply {
      title(R.string.confirmation_charging_stop_title)
      message(R.string.confirmation_charging_stop_message)
      negativeButton(R.string.action_cancel)
      positiveButton(R.string.action_stop) {
        // A session without an id is ignored by the view model, so this press may do nothing.
        viewModel.stopCharging(arg.reference)
        analytics.logEvent(StopChargingPressed(StopChargingPressed.Screen.ONGOING_SESSION_SCREEN))
      }
      // The positive button's text is recolored because this action stops charging.
      getActionButton(WhichButton.POSITIVE)
          .updateTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
    }.show()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Holds the reference's fields individually so they can be parceled field by field.
  class ChargingParams(val sessionId: Long?, val isActive: Boolean, val startedAt: Long) : Parcelable {

    constructor(reference: OngoingChargingSessionReference, startedAt: Long)
        : this(reference.sessionId, reference.isStoppable, startedAt)

    /**
     * Rebuilt from the two flattened fields, so it compares equal in content but is a new object
     * after unparceling.
     */
    val reference = OngoingChargingSessionReference(sessionId, isActive)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // An int flag comes before the id so a null sessionId can be restored as null rather than as
      // a number.
      if (sessionId != null) {
        parcel.writeInt(1)
        parcel.writeLong(sessionId)
      } else {
        parcel.writeInt(0)
      }
      parcel.writeInt(if (isActive) 1 else 0)
      parcel.writeLong(startedAt)
    }

    override fun describeContents() = 0

    class ChargingParamsCreator : Parcelable.Creator<ChargingParams> {
      override fun createFromParcel(parcel: Parcel) =
          ChargingParams(if (parcel.readInt() != 0) parcel.readLong() else null, parcel.readInt() != 0, parcel.readLong())

      override fun newArray(size: Int) = arrayOfNulls<ChargingParams>(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ChargingParams> = ChargingParamsCreator()
    }
  }
}
