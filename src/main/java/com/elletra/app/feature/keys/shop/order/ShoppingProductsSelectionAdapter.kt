/*
 * Binds each SelectableProduct to one row of the selection list, filling its texts, its image and
 * two buttons. The list starts empty and is filled from outside. convert runs each time a row is
 * bound, using the injected price formatter and image loader. It reports button taps to the
 * SelectionChangeListener passed in by the owner.
 */
package com.elletra.app.feature.keys.shop.order

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.ItemShoppingProductSelectionBinding
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.keys.shop.SelectableProduct
import com.elletra.app.feature.formatter.ImageLoader
import com.xitaso.elletra.R

class ShoppingProductsSelectionAdapter(private val onSelectionChange: SelectionChangeListener, private val costDisplayer: PriceFormatter, private val imageViewLoader: ImageLoader) : BaseQuickAdapter<SelectableProduct, ShoppingProductsSelectionAdapter.ViewHolder>(R.layout.item_shopping_product_selection,
        emptyList()) {

    override fun convert(helper: ShoppingProductsSelectionAdapter.ViewHolder, item: SelectableProduct) {
        val binding = helper.binding
        // The quantity goes into the subtitle, the formatted cost into the quantity text and the
        // description into the price text.
        binding.setSubtitleText(item.quantity.toString())
        val product = item.product

        binding.setTitleText(product.name)
        binding.setQuantityText(costDisplayer.getReadablePrice(product.cost).toString())
        binding.setPriceText(item.product.description)

        imageViewLoader.load(product.label).into(binding.ivShopProduct)
        // Listeners are set again on every bind, so a recycled row reports the item it currently
        // shows.
        binding.addToCartButton.setOnClickListener {
            onSelectionChange.removeProduct(item)
        }
        binding.decreaseButton.setOnClickListener {
            onSelectionChange.addProduct(item)
        }
        // A null limitQuantity counts as no limit. With a limit of 3, a quantity of 3 gives false
        // and a quantity of 2 gives true. With no limit, any quantity below Int.MAX_VALUE gives
        // true.
        binding.setShowPrice((item.limitQuantity ?: Int.MAX_VALUE) > item.quantity)

    }

    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        /**
         * The !! turns a null bind result into an exception when the holder is created.
         */
        val binding = ItemShoppingProductSelectionBinding.bind(rootView)!!
    }
}
