/*
 * Shows one subscription plan's details, lets the user pick a payment method and asks for
 * confirmation before subscribing or cancelling. When the binding is created, a
 * SubscriptionPlanDetailsViewModel is made and pointed at the plan id from the fragment argument.
 * Its selectedPlan LiveData is then mapped into the binding's flags and strings. The view model is
 * kept in a field only after every observer is registered, and the click handlers read it from
 * there. One payment method adapter is shared between the payment manager's method list and a
 * bottom sheet that is built once and reused.
 */
package com.elletra.app.feature.subscription.details

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.PlanDetailsBindingBase
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.DetailFormatter
import com.elletra.app.feature.formatter.ImageFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.payment.PaymentLauncher
import com.elletra.app.feature.payment.PaymentMethodAdapter
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.mapLiveData
import app.payment.PaymentMethod
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class SubscriptionPlanFragment :
    BaseBindingFragment<PlanDetailsBindingBase, SubscriptionPlanFragment.Param>() {

    private val planFormatter by inject<DetailFormatter>()
    private val iconLoader by inject<ImageFormatter>()
    private val dateFormatter by inject<DateFormatter>()
    private val priceFormatter by inject<PriceFormatter>()
    /**
     * Built once in init, so the bottom sheet, the footer and the methods observer all use the
     * same instance.
     */
    private val paymentMethodAdapter: PaymentMethodAdapter

    /**
     * Null until the first payment click that finds saved methods, then reused for every later
     * click.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Stays null until onBindingCreated has registered everything, so a method picked before then
     * selects nothing.
     */
    private var viewModel: SubscriptionPlanDetailsViewModel? = null

    init {
        paymentMethodAdapter = PaymentMethodAdapter(false)
        // Closes the sheet first, then selects the tapped method by its id; a null item at that
        // position throws.
        paymentMethodAdapter.setOnItemClickListener { _, _, position ->
            dismissDialog()
            viewModel?.paymentManager?.selectMethodById(paymentMethodAdapter.getItem(position)!!.id)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PlanDetailsBindingBase {
        // Logs the plan id from the fragment argument each time a binding is built.
        analytics.logEvent(AnalyticsEvent.SubscriptionDetailsShown(arg.planId))
        return PlanDetailsBindingBase.inflate(inflater, container, attachToParent)
    }

    override fun onBindingCreated(binding: PlanDetailsBindingBase) {
        super.onBindingCreated(binding)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setOnPaymentMethodClick(paymentButtonClickListener)

        // ViewModels
        createViewModel(SubscriptionPlanDetailsViewModel::class).run {
            observeLoading(loading)
            // The plan is selected before the mappings below are attached, so they all read from
            // the same selectedPlan source.
            selectPlan(arg.planId)
            observeEvents(cancelState)
            observeEvents(planLookupState)
            observeEvents(upgradeState)
            binding.setOtherPlanSubscribed(otherPlanSubscribed)
            // This flag and the next are complements; with no plan loaded, hasSubscription is
            // false and hasNoSubscription is true.
            binding.setHasSubscription(selectedPlan.mapLiveData { it?.details != null })
            binding.setHasNoSubscription(selectedPlan.mapLiveData { it?.details == null })
            binding.setIsRenewing(
                selectedPlan.mapLiveData {
                    // Counts as renewing only when details exist and no cancellation date is set;
                    // details that carry a cancellationDate give false.
                    it?.details != null && it.details.cancellationDate == null
                }
            )
            binding.setSubscriptionPrice(
                selectedPlan.mapLiveData {
                    // This and the next three mappings give null text when there is no plan or no
                    // details.
                    it?.details?.let(planFormatter::formatFeaturePrice)?.toString()
                }
            )
            binding.setSubscriptionCost(
                selectedPlan.mapLiveData {
                    it?.details?.let(planFormatter::formatFeatureCost)?.toString()
                }
            )
            binding.setSubscriptionFee(
                selectedPlan.mapLiveData {
                    it?.details?.let(planFormatter::formatFeatureFee)?.toString()
                }
            )
            binding.setSubscriptionTotal(
                selectedPlan.mapLiveData {
                    it?.details?.let(planFormatter::formatFeatureTotal)?.toString()
                }
            )
            binding.setPlanNotes(
                selectedPlan.mapLiveData {
                    // Notes and features become one line per entry, so ["a", "b"] turns into
                    // "a\nb".
                    it?.subscriptionPlan?.let(planFormatter::formatFeatureNotes)?.joinToString("\n")
                }
            )
            binding.setPlanFeatures(
                selectedPlan.mapLiveData {
                    it?.subscriptionPlan?.let(planFormatter::formatFeatureList)?.joinToString("\n")
                }
            )
            binding.setPlanTitle(
                selectedPlan.mapLiveData {
                    it?.subscriptionPlan?.let(planFormatter::formatFeatureTitle)?.toString()
                }
            )
            binding.setPlanCode(
                selectedPlan.mapLiveData {
                    it?.subscriptionPlan?.let(planFormatter::formatFeatureCode)?.toString()
                }
            )
            binding.setPlanPrice(
                selectedPlan.mapLiveData {
                    // Built from the plan's own cost currency and amount, so it is shown even when
                    // there are no subscription details.
                    it?.subscriptionPlan?.run { priceFormatter.getReadablePrice(cost.currency, cost.amount) }?.toString()
                }
            )
            binding.setPlanStatus(selectedPlan.mapLiveData {
                it?.subscriptionPlan?.let(planFormatter::formatFeatureStatus)?.toString()
            })
            // Each listener captures the view model through run's receiver, not through the
            // viewModel field.
            binding.setOnSubscribeClick(View.OnClickListener { showSubscribeDialog(this) })
            binding.setOnCancelClick(View.OnClickListener { showCancelDialog(this) })
            binding.setIsPaymentVisible(paymentMissing)
            paymentManager.run {
                selectedMethodData.observe(
                    viewLifecycleOwner,
                    Observer(this@SubscriptionPlanFragment::onSelectedPaymentMethodChange)
                )
                paymentMethodAdapter.observeLiveData(viewLifecycleOwner, methodsData)
            }
            // Assigned last, so the click handlers only see a view model whose observers are all
            // in place.
            viewModel = this
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The footer row starts the add-payment flow and closes the sheet; it does nothing if the
        // fragment has no context.
        paymentMethodAdapter.addFooter(requireContext()) {
            context?.run(PaymentLauncher::startAddPaymentMethod)
            dialog?.dismiss()
        }
    }

    private val paymentButtonClickListener = View.OnClickListener {
        // Reads only the current value; a null or empty list sends the user straight to adding a
        // payment method, with no sheet.
        val paymentMethods = viewModel?.paymentManager?.methodsData?.value
        if (paymentMethods.isNullOrEmpty()) {
            context?.run(PaymentLauncher::startAddPaymentMethod)
        } else {
            // The sheet is built on the first click only, and later clicks show the same dialog.
            if (dialog == null) {
                dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                    customListAdapter(paymentMethodAdapter)
                }
            }
            dialog?.show()
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showSubscribeDialog(viewModel: SubscriptionPlanDetailsViewModel) {
        // With no plan loaded yet, the click does nothing.
        viewModel.selectedPlan.value?.let {
            val subscribeMessage = getString(
                R.string.confirmation_subscribe_to_plan_message,
                planFormatter.formatFeatureCode(it.subscriptionPlan)
            )
            MaterialDialog(requireContext()).run {
                title(R.string.confirmation_subscribe_to_plan_title)
                message(text = subscribeMessage)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_confirm) {
                    viewModel.onUpgradeClick()
                }
                show()
            }
        }
    }

    private fun showCancelDialog(viewModel: SubscriptionPlanDetailsViewModel) {
        viewModel.selectedPlan.value?.let {
            val subscriptionName = planFormatter.formatFeatureCode(it.subscriptionPlan)
            // Falls back to an empty string when there are no details or no expiration date.
            val renewalDate = it.details?.expirationDate?.let(dateFormatter::formatDateTime) ?: ""
            val subscribeMessage = getString(
                R.string.confirmation_subscribe_to_plan_cancellation_message,
                subscriptionName,
                renewalDate
            )
            MaterialDialog(requireContext()).run {
                title(R.string.confirmation_subscribe_to_plan_cancellation_title)
                message(text = subscribeMessage)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_confirm) {
                    viewModel.onCancelClick()
                }
                show()
            }
        }
    }

    /**
     * Fills in the brand name, label and icon, and sets the down chevron that opens the method
     * sheet.
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethod) {
        binding?.setPaymentMethodName(iconLoader.formatBrandName(paymentMethod).toString())
        binding?.setPaymentMethodLabel(iconLoader.formatLabel(paymentMethod).toString())
        binding?.paymentMethodIcon?.let {
            iconLoader.loadBrandImage(paymentMethod, it)
        }
        binding?.paymentMethodButton?.setImageResource(R.drawable.ic_chevron_down)
    }

    /**
     * A null selection turns the row into an "add payment method" prompt, with no label and a plus
     * icon.
     */
    private fun onSelectedPaymentMethodChange(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            bindPaymentMethod(paymentMethod)
        } else {
            binding?.setPaymentMethodName(getString(R.string.action_add_payment_method))
            binding?.setPaymentMethodLabel(null)
            binding?.paymentMethodButton?.setImageResource(R.drawable.ic_plus)
        }
    }

    /**
     * Parcels only planId as a long, and reads it back in the same order.
     */
    data class Param(
        val planId: Long
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(planId)

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel) = Param(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<Param>(size)
        }
    }

    companion object {
        /** The fragment for the plan that [param] names, as its argument. */
        fun newInstance(param: Param?) = SubscriptionPlanFragment().apply {
            // Stored under "FRAGMENT_ARG"; a null param is stored as null.
            arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", param) }
        }
    }
}
