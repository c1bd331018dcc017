/*
 * Lists a station's charging sessions, each row showing the date and either a start-to-end time
 * range or just the start time. Stoppable open sessions are marked as selected, and a row click is
 * forwarded to the supplied callback. Each row's data binding is created once in its holder and
 * refilled in convert.
 */
package com.elletra.app.feature.station.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemStationSessionBinding
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.sessions.StationSession
import com.xitaso.elletra.R

class StationSessionHistoryAdapter(
        private val dateDisplayer: DateFormatter,
        private val onStopClick: (StationSession) -> Unit
): BaseQuickAdapter<StationSession, StationSessionHistoryAdapter.ViewHolder>(R.layout.item_station_session, emptyList()) {
    override fun convert(helper: ViewHolder, item: StationSession) {
        helper.binding.apply {
            setSessionDate(dateDisplayer.formatDate(item.startTime.toLocalDate()).toString())
            val startTimeString = dateDisplayer.formatTime(item.startTime.toLocalTime())
            // A session without an end time gets a null end string, so the title then shows only
            // the start time.
            val endTimeString = item.endTime?.toLocalTime()?.let { dateDisplayer.formatTime(it) }
            val sessionTitle = if (endTimeString != null) {
                // Start and end are merged into one string resource that takes both formatted
                // times as arguments.
                helper.itemView.context.getString(R.string.label_constraint_time_of_day_range_short, startTimeString, endTimeString)
            }else {
                startTimeString.toString()
            }
            setSessionTitle(sessionTitle)

            setSelected(item.isStoppableOpenSession())
            // The listener is replaced on every bind, so a recycled row always passes the session
            // it currently shows to the callback.
            setClickListener(View.OnClickListener {
                onStopClick(item)
            })
        }
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val binding = ItemStationSessionBinding.bind(rootView)!!
    }
}
