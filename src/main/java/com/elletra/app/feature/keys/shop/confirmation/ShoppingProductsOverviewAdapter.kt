/*
 * Lists each SelectableProduct of the order as one row of item_shopping_product_order_overview.
 * Each ViewHolder binds its row view once, and convert fills that binding for each item.
 */
package com.elletra.app.feature.keys.shop.confirmation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ShoppingProductOrderBinding
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.keys.shop.SelectableProduct
import com.elletra.app.feature.formatter.ImageLoader
import com.xitaso.elletra.R

internal class ShoppingProductsOverviewAdapter(
    private val costDisplayer: PriceFormatter,
    private val imageViewLoader: ImageLoader
) : BaseQuickAdapter<SelectableProduct, ShoppingProductsOverviewAdapter.ViewHolder>(
    R.layout.item_shopping_product_order_overview,
    emptyList()
) {
    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val binding = ShoppingProductOrderBinding.bind(rootView)!!
    }

    /**
     * The row price is the product's cost multiplied by the quantity. For example, a cost of 250
     * with a quantity of 3 passes 750 to getReadablePrice. The product image is then loaded from
     * product.label into productImage.
     */
    override fun convert(helper: ViewHolder, item: SelectableProduct) {
        helper.binding.let {
            it.setImageUrl(item.quantity.toString())

            val product = item.product
            it.setSubtitle(product.name)
            val price = product.cost * item.quantity
            it.setPrice(costDisplayer.getReadablePrice(price).toString())
            it.setTitle(product.description)

            val request = imageViewLoader.load(product.label)
            request.into(it.productImage)
        }
    }

}
