/*
 * Shows the problem report screen: a list of session end reasons, a note and a submit button, all
 * wired to StationReportingViewModel. A chosen reason flows from the list through
 * ReasonSelectionListener into the view model's selectedReason, and back from that LiveData into
 * the adapter's selection, so the view model holds the stored choice. Submitting sends the station
 * id from the fragment's Params; when the events stream delivers a Value, the fragment calls
 * registerWithHost.
 */
package com.elletra.app.feature.station.reporting

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.charging.station.SessionEndReason
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentStationReportBinding
import com.elletra.app.common.Value
import com.elletra.app.feature.utils.adapter.SelectionListener
import com.elletra.app.feature.utils.adapter.SelectionMode
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.xitaso.elletra.R

class StationReportingFragment : BaseBindingFragment<FragmentStationReportBinding, StationReportingFragment.Params>() {

  private class ReasonSelectionListener(private val viewModel: StationReportingViewModel) :
      SelectionListener<SessionEndReason> {
    /**
     * Only selections are forwarded; a deselect event leaves the view model's reason unchanged, so
     * a chosen reason is never cleared from the list.
     */
    override fun onSelectionChanged(item: SessionEndReason, selected: Boolean) {
      if (selected)viewModel.selectReason(item)
    }
  }

  private class SubmitClickListener(private val viewModel: StationReportingViewModel,
      private val fragment: StationReportingFragment,
      binding: FragmentStationReportBinding,
      adapter: ReportReasonSelectionAdapter
  ) : View.OnClickListener {
    override fun onClick(view: View) {
      // The station id is read from the fragment's arguments at click time.
      viewModel.submitReport(fragment.arg.stationId)
    }
  }

  data class Params(val stationId: Long) : Parcelable {
    /**
     * Reads back the single long that writeToParcel writes, so both sides must keep the same
     * order.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(stationId)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Params> {
      override fun createFromParcel(parcel: Parcel): Params {
        return Params(parcel)
      }

      override fun newArray(size: Int): Array<Params?> {
        return arrayOfNulls(size)
      }
    }

  }

  override fun createBinding(inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ) = FragmentStationReportBinding.inflate(inflater, container, attachToRoot)



  override fun onBindingCreated(binding: FragmentStationReportBinding) {
    super.onBindingCreated(binding)
    val adapter = ReportReasonSelectionAdapter()
    adapter.setSelectionMode(SelectionMode.RADIO)
    binding.rvReportReason.adapter = adapter

    val viewModel = createViewModel(StationReportingViewModel::class)
    binding.note = viewModel.note

    binding.clickListener = SubmitClickListener(viewModel, this, binding, adapter)
    adapter.observeLiveData(viewLifecycleOwner, viewModel.reasons)
    viewModel.selectedReason.observe(viewLifecycleOwner, Observer {
      // Replaces the adapter selection with the stored reason, or clears it when the value is
      // null.
      adapter.selectedItems = if (it!=null) mutableListOf(it) else mutableListOf()
    })

    adapter.setSelectionListener(ReasonSelectionListener(viewModel))
    observeEvents(viewModel.events)
    // A second observer on the same events stream, added alongside observeEvents; only a Value
    // event triggers registerWithHost.
    viewModel.events.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
      if (it is Value<*>)
        registerWithHost()
    })
    analytics.logEvent(AnalyticsEvent.StationProblemReportScreenShown())
  }

  override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_report_problem)

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
