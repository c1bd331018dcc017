/*
 * Renders each SessionEndReason as a selectable row in the report list, turning the enum constant
 * into a localized label and writing it into the row's data binding; selection behaviour comes
 * from the SelectableItemQuickAdapter base.
 */
package com.elletra.app.feature.station.reporting

import android.view.View
import app.charging.station.SessionEndReason
import com.elletra.app.binding.ItemReportReasonBinding
import com.elletra.app.feature.utils.adapter.SelectableItemQuickAdapter
import com.elletra.app.feature.utils.adapter.SelectableViewHolder
import com.xitaso.elletra.R

class ReportReasonSelectionAdapter : SelectableItemQuickAdapter<SessionEndReason, ReportReasonSelectionAdapter.ViewHolder>
    (R.layout.item_report_reason){

    override fun convert(helper: ViewHolder, item: SessionEndReason) {
        super.convert(helper, item)
        val ctx = helper.itemView.context
        // The when is an expression over an enum, so it must cover every SessionEndReason
        // constant; adding a constant without a label here fails compilation.
        val res = when (item) {
            SessionEndReason.SESSION_INTERRUPTED ->R.string.label_help_station_issue_session_interrputed
            SessionEndReason.SESSION_DID_NOT_START ->R.string.label_help_station_issue_charging_didnt_start
            SessionEndReason.SESSION_BROKEN ->R.string.label_help_station_issue_broken
            SessionEndReason.WRONG_LOCATION ->R.string.label_help_station_issue_wrong_location
            SessionEndReason.WRONG_CONNECTOR_TYPE ->R.string.label_help_station_issue_wrong_connector_info
            SessionEndReason.OTHER ->R.string.label_help_station_issue_other
            SessionEndReason.TOO_EXPENSIVE ->R.string.label_help_station_issue_too_expensive
        }
        helper.binding.reportReason = ctx.getString(res)
    }

    class ViewHolder(rootView: View) : SelectableViewHolder(rootView) {
        /**
         * Each holder binds its row layout once, so convert can set reportReason directly.
         */
        val binding = ItemReportReasonBinding.bind(rootView)!!
    }
}
