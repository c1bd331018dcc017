/*
 * Shows the screen for starting a charge at one connector, which is passed in as
 * Params.connectorId. onBindingCreated wires the click listeners into the binding, creates the
 * view model, asks it to load data for that connector and maps its LiveData into the texts, flags
 * and payment-method row the layout shows. The view model is stored in a field only at the end of
 * that method, so listeners that reach it through that field do nothing before then. Choosing a
 * payment method goes through a bottom sheet that is built lazily around one shared adapter. A
 * successful start result opens the ongoing-session screen.
 */
package com.elletra.app.feature.start

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.StartChargingSessionBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.common.resultOrNull
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.app.feature.keys.KeysLauncher
import com.elletra.app.feature.payment.PaymentLauncher
import com.elletra.app.feature.payment.PaymentMethodAdapter
import com.elletra.app.feature.session.startOngoingChargingSessionActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject
import app.payment.PaymentMethod

/**
 * Fragment to start a new charging session.
 */
class StartChargingFragment : BaseBindingFragment<StartChargingSessionBinding, StartChargingFragment.Params>() {

  /**
   * Nullable and set only at the end of onBindingCreated; every listener reaches it through safe
   * calls.
   */
  private var viewModel: StartChargingSessionViewModel? = null
  private val priceFormatter: AddressFormatter by inject()
  private val paymentPresenter: ImageFormatter by inject()
  private val connectorFormatter: ConnectorFormatter by inject()
  /**
   * Created with the fragment rather than the view, so it outlives view recreation. On a row click
   * the sheet is closed first, then the clicked item's id goes to the view model; getItem must
   * return non-null there or the !! throws.
   */
  private val paymentMethodAdapter = PaymentMethodAdapter(false).apply {
    setOnItemClickListener { _, _, position ->
      dismissBottomSheet()
      viewModel?.selectConnector(getItem(position)!!.id)
    }
  }

  /**
   * Built on the first tap of the payment row and reused afterwards, so customListAdapter runs
   * only once per fragment.
   */
  private var bottomSheet: MaterialDialog? = null
  private val startChargingListener = View.OnClickListener {
    viewModel?.startChargingSession()
  }
  private val addPaymentListener = View.OnClickListener {
    context?.let {
      PaymentLauncher.start(it)
    }
  }
  private val keysListener = View.OnClickListener {
    context?.let {
      KeysLauncher.start(it)
    }
  }
  /**
   * With no loaded payment methods (null or an empty list), the tap goes straight to the payment
   * screen instead of opening an empty sheet.
   */
  private val paymentClickListener = View.OnClickListener {
    val sessions: List<PaymentMethod>? = viewModel?.sessions?.value
    if (sessions.isNullOrEmpty()) {
      context?.let {
        PaymentLauncher.start(it)
      }
    } else {
      val bs = bottomSheet ?: MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        customListAdapter(paymentMethodAdapter)
      }
      bottomSheet = bs
      bs.show()
    }
  }

  /**
   * Fills the row from the method: brand name as title, label as subtitle, brand image in
   * iconView, and a chevron showing that a list can be opened.
   */
  private fun bindPaymentMethod(paymentMethod: PaymentMethod) {
    binding?.title = paymentPresenter.formatBrandName(paymentMethod).toString()
    binding?.subtitle = paymentPresenter.formatLabel(paymentMethod).toString()
    binding?.iconView?.let {
      paymentPresenter.loadBrandImage(paymentMethod, it)
    }
    binding?.fab?.setImageResource(R.drawable.ic_chevron_down)
  }

  /**
   * Null means no method is selected, so the row becomes an add-payment prompt with no subtitle
   * and a plus icon.
   */
  private fun updatePaymentMethod(paymentMethod: PaymentMethod?) {
    if (paymentMethod != null) {
      bindPaymentMethod(paymentMethod)
    } else {
      binding?.title = getString(R.string.action_add_payment_method)
      binding?.subtitle = null
      binding?.fab?.setImageResource(R.drawable.ic_plus)
    }
  }

  private fun dismissBottomSheet() {
    bottomSheet?.dismiss()
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): StartChargingSessionBinding {
    // Logged on each binding creation, that is every time the view is created, not once per
    // fragment.
    analytics.logEvent(AnalyticsEvent.StartChargingScreenShown())
    return StartChargingSessionBinding.inflate(inflater, container, attachToRoot)
  }

  @Suppress("LongMethod", "MaxLineLength")
  override fun onBindingCreated(binding: StartChargingSessionBinding) {
    binding.lifecycleOwner = viewLifecycleOwner
    binding.paymentListener = paymentClickListener
    binding.addPaymentListener = addPaymentListener
    binding.keysListener = keysListener
    binding.startListener = startChargingListener
    val viewModel = createViewModel(StartChargingSessionViewModel::class)
    binding.busy = viewModel.sessionStarting
    observeLoading(viewModel.loading)
    // Loading starts only after observeLoading is attached, so the first loading state is not
    // missed.
    viewModel.loadData(arg.connectorId)
    binding.statusText = viewModel.selectedConnector.mapLiveData { it.type }
    binding.connectorLabel = viewModel.selectedConnector.mapLiveData {
      "${it.name} (${connectorFormatter.formatChargingSpeed(it)})"
    }
    // Title falls back in order: company name, then station name, then a fixed string, for example
    // while loading or on failure, when resultOrNull gives null.
    binding.titleText = viewModel.loadState.mapLiveData {
      it.resultOrNull()?.stationInfo?.companyName
        ?: it.resultOrNull()?.stationInfo?.name
        ?: getString(R.string.title_charging_station_details)
    }
    binding.visible = viewModel.sessionSelectionRequired
    // Formats the station's address through priceFormatter; a missing address or a null format
    // result yields an empty string.
    binding.priceText = viewModel.loadState.mapLiveData { station ->
      station.resultOrNull()?.stationInfo?.address?.let { address ->
        priceFormatter.formatFullAddress(address)?.toString()
      }.orEmpty()
    }
    // Every emission, null included, redraws the payment row.
    viewModel.selectedSession.observe(viewLifecycleOwner, this::updatePaymentMethod)

    binding.enabled = viewModel.remoteStartSupported
    paymentMethodAdapter.observeLiveData(viewLifecycleOwner, viewModel.sessions)

    // Failure shows its message. Value opens the ongoing-session screen with the returned value
    // and the station id, which must be set by then or the !! throws, and then calls
    // registerWithHost.
    viewModel.startResult.observe(viewLifecycleOwner) {
      if (it is Failure) {
        showMessage(it.message)
      } else if (it is Value) {
        requireContext().startOngoingChargingSessionActivity(it.value, viewModel.stationId.value!!)
        registerWithHost()
      }
    }
    this.viewModel = viewModel
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The sheet's footer entry opens the payment screen and then closes the sheet.
    paymentMethodAdapter.addFooter(requireContext()) {
      context?.let {
        PaymentLauncher.start(it)
      }
      dismissBottomSheet()
    }
  }

  /**
   * Parcelable written by hand: only connectorId is written, and createFromParcel reads that one
   * long back, so any new field must be added to both methods in the same order.
   */
  data class Params(val connectorId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(connectorId)
    }

    class ParamsCreator : Parcelable.Creator<Params> {
      override fun createFromParcel(parcel: Parcel) = Params(parcel.readLong())

      override fun newArray(size: Int) = arrayOfNulls<Params?>(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Params> = ParamsCreator()
    }
  }

  override fun getTitle(context: Context): CharSequence {
    return context.getString(R.string.action_start_charge)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
