/*
 * Renders one row per connector group, showing an icon and the type name plus a count whose text
 * color reflects the group's availability. The icon loader is fetched from Koin on the first bind
 * and reused for every later row.
 */
package com.elletra.app.feature.station.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.xitaso.elletra.R
import app.charging.station.Availability
import app.charging.station.ConnectorGroupAvailability
import android.widget.ImageView
import android.widget.TextView
import org.koin.core.KoinComponent
import kotlin.LazyThreadSafetyMode.NONE

class ConnectorAvailabilitySummaryAdapter : BaseQuickAdapter<ConnectorGroupAvailability, BaseViewHolder>(R.layout.item_station_connector_availability, ArrayList()), KoinComponent {

    /**
     * Lazy in NONE mode skips locking, so the Koin lookup happens on the first convert call rather
     * than at construction.
     */
    private val imageLoader: ConnectorFormatter by lazy(NONE) { getKoin().get<ConnectorFormatter>() }

    override fun convert(helper: BaseViewHolder, item: ConnectorGroupAvailability) {
        helper.itemView.findViewById<ImageView>(R.id.ivConnectorPicture)!!.let { pictureView ->
            imageLoader.loadConnectorIcon(pictureView, item.typeName)
        }
        helper.itemView.findViewById<TextView>(R.id.tvConnectorName)!!.text = item.typeName
        // The count is followed by an X, e.g. a count of 3 becomes "3 X".
        helper.itemView.findViewById<TextView>(R.id.tvConnectorAmount)!!.text = "%d X".format(item.count)
        // Any status other than AVAILABLE or OCCUPIED falls back to the neutral contrast color.
        val colorRes = when (item.status) {
            Availability.AVAILABLE -> R.color.colorStatusOK
            Availability.OCCUPIED -> R.color.colorStatusError
            else -> R.color.textContrast2
        }
        helper.itemView.findViewById<TextView>(R.id.tvConnectorAmount)!!.setTextColor(ContextCompat.getColor(helper.itemView.context, colorRes))

    }
}
