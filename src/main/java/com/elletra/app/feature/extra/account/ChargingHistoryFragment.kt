/*
 * Shows the charging history hub, from which the layout sends the user either to past charging
 * sessions or to bills. The binding holds this fragment so the layout can call the two open
 * methods. Each resume logs a screen-shown analytics event.
 */
package com.elletra.app.feature.extra.account

import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.AccountChargingHistoryBinding
import com.elletra.app.feature.bills.startUserBillsActivity
import com.elletra.app.feature.sessions.openChargingSessionHistoryActivity
import com.xitaso.elletra.R

class ChargingHistoryFragment : BaseBindingFragment<AccountChargingHistoryBinding, Parcelable>() {

    override fun onBindingCreated(binding: AccountChargingHistoryBinding) {
        super.onBindingCreated(binding)
        binding.fragment = this
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AccountChargingHistoryBinding {
        return AccountChargingHistoryBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from the sessions or bills screen logs the event
        // again.
        analytics.logEvent(AnalyticsEvent.ActivityShown())
    }

    fun openSessionsScreen() {
        // context is null when the fragment is detached, and the tap then does nothing.
        context?.openChargingSessionHistoryActivity()
    }

    fun openBillsScreen() {
        context?.startUserBillsActivity()
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.title_charging_history)

}
