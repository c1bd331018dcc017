/*
 * Binds each bill to a list row inflated from the bill item layout, and fills the row's name, date
 * and price through a generated binding. The date and price strings come from the injected
 * formatters, and the price is built from the cost's currency and amount. Each holder creates its
 * binding once for its row view, so convert only sets values on a recycled row.
 */
package com.elletra.app.feature.bills

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.BillItemBinding
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.xitaso.elletra.R
import app.payment.Bill

class BillAdapter(
        private val dateTimeDisplayer: DateFormatter,
        private val costDisplayer: PriceFormatter
) : BaseQuickAdapter<Bill, BillAdapter.ViewModel>(R.layout.item_bill) {
    /**
     * Each bill row shows the bill name, the formatted cost and the formatted date.
     */
    override fun convert(helper: ViewModel, item: Bill) {
        helper.binding.run {
            setName(item.name)
            setDate(dateTimeDisplayer.formatDate(item.date).toString())
            setPrice(costDisplayer.getReadablePrice(item.cost.currency, item.cost.amount).toString())
        }
    }

    class ViewModel(rootView: View) : BaseViewHolder(rootView) {
        val binding = BillItemBinding.bind(rootView)!!
    }
}
