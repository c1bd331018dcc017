/*
 * Binds each connector to an item_connector_details row. On every bind, the row height follows the
 * fullHeight flag and the name is coloured by availability. The tariff view, speed text, type text
 * and icon are also filled in. ExtraFormatter renders the tariff, and ConnectorFormatter renders
 * the speed and icon. The Context used to resolve colours is fetched from Koin on first bind.
 */
package com.elletra.app.feature.connector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.charging.station.Availability
import app.charging.station.ConnectorBase
import app.charging.station.StatusConnector
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemConnectorDetailsBinding
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.xitaso.elletra.R
import org.koin.core.KoinComponent

/**
 * showTariff is read on every bind, so it decides for each row whether tariff details are passed
 * to the tariff view.
 */
class ConnectorDetailsAdapter(
    private val tariffElementDisplayer: ExtraFormatter,
    private val connectorDisplayer: ConnectorFormatter,
    private val fullHeight: Boolean,
    private var showTariff: Boolean = true
) : BaseQuickAdapter<ConnectorBase, ConnectorDetailsAdapter.ViewHolder>(R.layout.item_connector_details, ArrayList()), KoinComponent {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemConnectorDetailsBinding = ItemConnectorDetailsBinding.bind(view)
    }

    /**
     * Resolved from Koin only when the context delegate below is first read; NONE mode does no
     * locking, so first access is expected on a single thread.
     */
    private val contextLazy = lazy(LazyThreadSafetyMode.NONE) {
        this.getKoin().get<Context>()
    }

    override fun convert(helper: ViewHolder, item: ConnectorBase) {
        (helper.itemView.layoutParams as RecyclerView.LayoutParams).also {
            // MATCH_PARENT makes each row fill the RecyclerView, while WRAP_CONTENT sizes it to
            // its content; the cast assumes the item view's params are RecyclerView.LayoutParams.
            it.height = (if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
            // Assigning the params back requests a new layout, so the changed height takes effect.
            helper.itemView.layoutParams = it
        }

        helper.binding.run {
            // Only StatusConnector carries availability; a plain ConnectorBase counts as UNKNOWN
            // and gets the neutral colour.
            val availability = (item as? StatusConnector)?.availability ?: Availability.UNKNOWN

            // For example, AVAILABLE gives colorStatusOK, OCCUPIED gives colorStatusError, and
            // UNKNOWN or any other state falls back to textContrast2.
            @ColorRes val colorRes = when (availability) {
                Availability.AVAILABLE -> R.color.colorStatusOK
                Availability.OCCUPIED -> R.color.colorStatusError
                else -> R.color.textContrast2
            }

            val color = ContextCompat.getColor(context, colorRes)
            tvConnectorName.setTextColor(color)

            // An item that is not a StatusConnector yields null details here, the same value
            // passed when tariffs are turned off.
            if (showTariff) {

                val tariff = (item as? StatusConnector)?.details

                tariffView.setTariff(tariff, tariffElementDisplayer)
            }
            else {
                // setTariff is called in both branches, so each bind hands over the current item's
                // value instead of leaving whatever a recycled row was last given.
                tariffView.setTariff(null, tariffElementDisplayer)
            }

            tvConnectorName.text = item.name
            tvConnectorSpeed.text = connectorDisplayer.formatChargingSpeed(item)
            tvConnectorEvcoId.text = item.type

            // The icon is looked up by connector name, not by type.
            connectorDisplayer.loadConnectorIcon(ivConnectorPicture, item.name)
        }
    }

    /**
     * Declared after convert, but only read during binding, so the delegate is initialised by
     * then.
     */
    private val context by contextLazy
}
