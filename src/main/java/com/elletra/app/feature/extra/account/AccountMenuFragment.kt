/*
 * Shows the account menu and turns each action bound from the layout into a screen launch or a
 * sign-out. The binding gets this fragment as its target, so the layout calls the open methods and
 * confirmSignOut directly. The view model is created in onBindingCreated and stays null until
 * then. Sign-out is requested only from the confirmation dialog's positive button.
 */
package com.elletra.app.feature.extra.account

import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.AccountMenuBinding
import com.elletra.app.feature.car.list.startCarListActivity
import com.elletra.app.feature.extra.account.details.AccountMenuViewModel
import com.elletra.app.feature.extra.account.details.startAccountDetailsActivity
import com.elletra.app.feature.keys.startKeysActivity
import com.elletra.app.feature.payment.startPaymentActivity
import com.xitaso.elletra.R

internal class AccountMenuFragment : BaseBindingFragment<AccountMenuBinding, Parcelable>() {

    /**
     * Stays null until onBindingCreated runs; the private setter means only this fragment assigns
     * it.
     */
    var accountViewModel: AccountMenuViewModel? = null
        private set

    override fun onBindingCreated(binding: AccountMenuBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this

        accountViewModel = createViewModel(AccountMenuViewModel::class)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AccountMenuBinding {
        // Ignores attachToRoot and always passes false, so the inflated view is never attached to
        // container here.
        return AccountMenuBinding.inflate(inflater, container, false)
    }

    fun openCarList() {
        requireContext().startCarListActivity()
    }

    fun openChargingHistory() {
        requireContext().startAccountHistoryActivity()
    }

    fun openKeys() {
        requireContext().startKeysActivity()
    }

    fun openAccountDetails() {
        requireContext().startAccountDetailsActivity()
    }

    fun confirmSignOut() {
        val context = requireContext()
        val dialog = MaterialDialog(context)
        dialog.title(R.string.action_sign_out)
        dialog.message(R.string.confirmation_sign_out)
        // The analytics event is logged before signOut is requested, and only when the user
        // confirms; the cancel button just dismisses the dialog.
        dialog.positiveButton(R.string.action_sign_out) {
            analytics.logEvent(AnalyticsEvent.LogoutPressed())
            // If the view model is still null, the tap logs the event but requests no sign-out.
            accountViewModel?.signOut()
        }
        dialog.negativeButton(R.string.action_cancel)
        dialog.show()
    }

    fun openPayments() {
        requireContext().startPaymentActivity()
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_main_account)

}
