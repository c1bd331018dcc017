/*
 * Binds ChargingKey items into rows of the charging key layout for a BaseQuickAdapter list. Each
 * holder looks up its three text views once. convert hands every item to bindKeyItem, which sets
 * the nickname, the evcoId, a status label and a status colour, with both label and colour chosen
 * from the key's status.
 */
package com.elletra.app.feature.keys

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.ChargingKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xitaso.elletra.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class TalmeMexListAdapter
    : BaseQuickAdapter<ChargingKey, TalmeMexListAdapter.ChargingKeyItemViewHolder>(R.layout.item_charging_key), KoinComponent {
    // The application context comes from Koin and resolves strings and colours, so binding does
    // not depend on the row's own context.
    private val appContext by inject<Context>()

    inner class ChargingKeyItemViewHolder(view: View) : BaseViewHolder(view) {
        // The ids come from com.elletra.app.R while the layout comes from the other R. The !!
        // makes holder creation fail at once if a view is missing.
        val keyIdView: TextView = view.findViewById<TextView>(com.elletra.app.R.id.tvKeyID)!!
        val statusView: TextView = view.findViewById<TextView>(com.elletra.app.R.id.tvKeyStatus)!!
        val nicknameView: TextView = view.findViewById<TextView>(com.elletra.app.R.id.tvKeyNickname)!!
    }

    override fun convert(helper: ChargingKeyItemViewHolder, item: ChargingKey) {
        bindKeyItem(item, helper)
    }

    private fun bindKeyItem(key: ChargingKey, holder: ChargingKeyItemViewHolder) {
        // Falls back to a generic label when the key has no usable nickname
        holder.nicknameView.text = key.name.takeIf { it.isNotBlank() }
            ?: appContext.getString(R.string.label_access_method_charging_key)
        holder.keyIdView.text = key.evcoId

        // This when is used as a value and has no else, so a new Status value will not compile
        // until it gets a label here; LOCKED uses the deactivated label.
        val statusStringRes = when (key.status) {
            ChargingKey.Status.ACTIVATED -> R.string.label_charging_key_status_activated
            ChargingKey.Status.LOCKED -> R.string.label_charging_key_status_deactivated
            ChargingKey.Status.WAITING_FOR_PAYMENT_METHOD -> R.string.label_charging_key_status_waiting_payment_method
            ChargingKey.Status.WAITING_FOR_VIN -> R.string.label_charging_key_status_waiting_vin_number
            ChargingKey.Status.UNKNOWN -> R.string.label_charging_key_status_unknown
        }
        holder.statusView.setText(statusStringRes)

        // Only ACTIVATED (OK colour) and LOCKED (error colour) stand out. The waiting and unknown
        // states share the neutral textContrast3, and any new status falls there too.
        val statusColorRes = when (key.status) {
            ChargingKey.Status.ACTIVATED -> R.color.colorStatusOK
            ChargingKey.Status.LOCKED -> R.color.colorStatusError
            else -> R.color.textContrast3
        }
        val statusColor = ContextCompat.getColor(appContext, statusColorRes)
        holder.statusView.setTextColor(statusColor)
    }
}
