/*
 * Lists stored payment methods, a voucher entry and an add footer, whose sheet lists payment types
 * that can be added. bindView, reached through onBindingCreated, creates the view model and ties
 * both adapters to its LiveData. onActivityCreated then builds the action handler from that view
 * model and passes it the activity's intent. Choosing a type in the sheet starts a payment through
 * the view model with the host's return URL and that handler. Long-pressing a stored method asks
 * before deleting it.
 */
package com.elletra.app.feature.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.os.Parcelable
import app.payment.PaymentMethod
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.customListAdapter
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.PaymentMethodListBinding
import com.elletra.app.feature.payment.adyen.ReturnUrlProvider
import com.elletra.app.feature.payment.adyen.action.ActionHandler
import com.elletra.app.feature.payment.addition.SelectablePaymentMethod
import com.elletra.app.feature.payment.voucher.startVoucherActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.utils.adapter.setItemLongClickHandler
import com.xitaso.elletra.R

class PaymentMethodListFragment : BaseBindingFragment<PaymentMethodListBinding, Parcelable>() {

    /**
     * Both adapters are built with the fragment, not the view, so they outlive view recreation;
     * returning true consumes the long click.
     */
    private val paymentMethodAdapter = PaymentMethodAdapter(true).apply {
        setItemLongClickHandler { _, item ->
            confirmRemovePaymentMethod(item)
            true
        }
    }
    private val selectableAdapter = SelectablePaymentMethodAdapter().apply { setItemClickHandler { _, item -> startPaymentWithMethod(item)
    } }
    /**
     * Null until bindView runs; every call through it is skipped while null.
     */
    private var paymentViewModel: PaymentMethodListViewModel? = null
    /**
     * The last intent given to the handler, kept so the same one is not handled twice.
     */
    private var lastIntent: Intent? = null
    private var adyenHandler: ActionHandler? = null
    /**
     * Built on the first showPaymentTypeSheet and reused afterwards.
     */
    private var paymentSheet: MaterialDialog? = null

    /**
     * adyenHandler is set in onActivityCreated, so a method must not be chosen before then. The
     * host activity must implement ReturnUrlProvider.
     */
    private fun startPaymentWithMethod(paymentMethod: SelectablePaymentMethod) {
        // The sheet is closed before the payment flow starts.
        paymentSheet?.dismiss()
        val returnUrl = (activity as ReturnUrlProvider).returnUrl
        paymentViewModel?.onPaymentMethodSelected(
            requireContext(),
            returnUrl,
            paymentMethod,
            adyenActionHandler = adyenHandler!!
        )
    }

    private fun confirmRemovePaymentMethod(paymentMethod: PaymentMethod) {
        val dialog = MaterialDialog(requireContext()).apply {
            title(R.string.title_dialog_remove_payment)
            message(R.string.confirmation_remove_payment)
            negativeButton(R.string.action_cancel)
            // Deletion happens only on the positive button.
            positiveButton(R.string.action_delete) { paymentViewModel?.deletePaymentMethod(paymentMethod) }
        }
        val errorColor = ContextCompat.getColor(requireContext(), R.color.colorOnError)
        dialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
        dialog.show()
    }

    private fun bindVoucherItem(binding: PaymentMethodListBinding) {
        // The voucher row reuses the payment method item layout, so the secondary and default
        // lines, which do not apply here, are hidden.
        val voucherItem = binding.containerVoucher.containerPaymentMethod
        voucherItem.tvPaymentMethodSecondaryText.visibility = View.GONE
        voucherItem.tvPaymentMethodDefaultStatus.visibility = View.GONE
        voucherItem.tvPaymentMethodTitle.text = getString(R.string.label_your_vouchers)
        voucherItem.imageView.setImageResource(R.drawable.ic_vouchers)
        binding.containerVoucher.root.setOnClickListener {
            // context is null once detached, so a late click does nothing.
            context?.startVoucherActivity()
        }
    }

    private fun showPaymentTypeSheet() {
        var dialog = paymentSheet
        // The first call builds the bottom sheet with the selectable adapter; later calls only
        // show the same dialog again.
        if (dialog == null) {
            val dialogContext = requireContext()
            dialog = MaterialDialog(dialogContext, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.customListAdapter(selectableAdapter)
        }
        paymentSheet = dialog
        dialog.show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): PaymentMethodListBinding {
        // Logged on every view inflation.
        analytics.logEvent(AnalyticsEvent.PaymentShown())
        return PaymentMethodListBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: PaymentMethodListBinding) {
        bindView(binding)
    }

    override fun dispatchIntent(intent: Intent?) {
        super.dispatchIntent(intent)
        // If the handler is still null, lastIntent is left unchanged, so the same intent can still
        // be handled once the handler exists.
        if (intent != lastIntent) {
            adyenHandler?.let {
                lastIntent = intent
                it.handleIntent(intent)
            }
        }
    }

    fun bindView(binding: PaymentMethodListBinding) {
        // The adapter is attached before addFooter, which inflates the footer against this
        // RecyclerView.
        binding.rvPaymentMethods.adapter = paymentMethodAdapter
        bindVoucherItem(binding)
        paymentMethodAdapter.addFooter(binding.root.context, ::showPaymentTypeSheet)

        val viewModel = createViewModel(PaymentMethodListViewModel::class)
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed.
        paymentMethodAdapter.observeLiveData(
            lifecycleOwner = viewLifecycleOwner,
            liveData = viewModel.paymentMethods
        )
        selectableAdapter.observeLiveData(
            lifecycleOwner = viewLifecycleOwner,
            liveData = viewModel.paymentMethodsMerger
        )
        // Stored last; onActivityCreated reads it to build the handler.
        paymentViewModel = viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If bindView has not set the view model yet, the handler stays null, and both
        // dispatchIntent and startPaymentWithMethod depend on it.
        adyenHandler = paymentViewModel?.createActionHandler(requireActivity())
        // Passes the intent that started the activity through the duplicate check in
        // dispatchIntent.
        dispatchIntent(requireActivity().intent)
    }

    override fun onResume() {
        super.onResume()
        paymentViewModel?.onResume()
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_payment_methods)
}
