/*
 * Voucher screen that binds its layout to VouchersViewModel. The view model's credit label and
 * code input go into the binding, and a click listener calls redeemVoucher when the user taps
 * apply. The redeem result is observed here and only a Failure shows a message. The loading state
 * comes from the view model's loading LiveData.
 */
package com.elletra.app.feature.payment.voucher

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentVouchersBinding
import com.elletra.app.common.Failure
import com.xitaso.elletra.R

class VouchersFragment : BaseBindingFragment<FragmentVouchersBinding, Parcelable>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentVouchersBinding {
        analytics.logEvent(AnalyticsEvent.VouchersShown())
        return FragmentVouchersBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentVouchersBinding) {
        bindViews(binding)
    }

    fun bindViews(binding: FragmentVouchersBinding) {
        val vm = createViewModel(VouchersViewModel::class)

        binding.setVoucherText(vm.voucherLabel)
        // Data-bound views driven by LiveData only refresh when the binding has a lifecycle owner.
        binding.lifecycleOwner = this
        binding.setVoucherInput(vm.voucherCode)
        binding.setApplyClickListener(RedeemClickListener(vm))
        observeLoading(vm.loading)
        vm.redeemResult.observe(viewLifecycleOwner, {
            // Success needs no message here; the view model clears the input field after a
            // successful redeem.
            if (it is Failure) {
                showMessage(it.message)
            }
        })
    }

    override fun getTitle(context: Context) = context.getString(R.string.label_your_vouchers)

    /**
     * Holds only the view model and not the fragment.
     */
    private class RedeemClickListener(private val viewModel: VouchersViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewModel.redeemVoucher()
        }
    }
}
