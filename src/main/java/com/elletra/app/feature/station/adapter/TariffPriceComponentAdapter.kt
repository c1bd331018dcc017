/*
 * Shows each already formatted tariff price component as text in its own row, set through the
 * row's data binding.
 */
package com.elletra.app.feature.station.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemTariffComponentBinding
import com.xitaso.elletra.R

class TariffPriceComponentAdapter : BaseQuickAdapter<CharSequence, TariffPriceComponentAdapter.ViewHolder>(R.layout.item_tariff_component) {
    override fun convert(helper: ViewHolder, item: CharSequence) {
        helper.binding.apply {
            // Converting to String drops any spans the CharSequence carried.
            setTariffName(item.toString())
        }
    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val binding = ItemTariffComponentBinding.bind(rootView)!!
    }
}
