/*
 * Lists selectable shop products with their quantities and shows the order total. The price
 * formatter and image loader are injected and handed to the adapter when the fragment is
 * constructed. The adapter is attached to the list in onBindingCreated. The ShoppingViewModel is
 * created later, in onActivityCreated, where the product list and totals are observed and the
 * model is stored. Row taps reach selectionListener, which forwards them to the stored model.
 */
package com.elletra.app.feature.keys.shop.order

import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.ShoppingSelectionBinding
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.keys.shop.SelectableProduct
import com.elletra.app.feature.keys.shop.ShoppingViewModel
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.formatter.ImageLoader
import org.koin.android.ext.android.inject

class ShoppingOrderFragment : BaseBindingFragment<ShoppingSelectionBinding, Parcelable>() {

    private val costDisplayer: PriceFormatter by inject()
    private val imageViewLoader: ImageLoader by inject()

    /**
     * Stays null until onActivityCreated, so the safe calls drop any tap that comes before then.
     */
    private var orderViewModel: ShoppingViewModel? = null

    private val selectionListener = object : SelectionChangeListener {
        override fun addProduct(selectableProduct: SelectableProduct) {
            // addProduct lowers the quantity by one and removeProduct raises it. The adapter calls
            // them from the decrease button and the add-to-cart button respectively.
            orderViewModel?.decreaseQuantity(selectableProduct, 1)
        }

        override fun removeProduct(selectableProduct: SelectableProduct) {
            orderViewModel?.increaseQuantity(selectableProduct, 1)
        }
    }

    /**
     * Reading costDisplayer and imageViewLoader here resolves both lazy Koin injections while the
     * fragment is being constructed.
     */
    private val productsAdapter: ShoppingProductsSelectionAdapter =
        ShoppingProductsSelectionAdapter(selectionListener, costDisplayer, imageViewLoader)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ShoppingSelectionBinding {
        return ShoppingSelectionBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: ShoppingSelectionBinding) {
        super.onBindingCreated(binding)
        binding.productList.adapter = productsAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireActivity throws if the fragment is not attached to an activity.
        val viewModel = createViewModel(ShoppingViewModel::class, requireActivity())
        productsAdapter.observeLiveData(viewLifecycleOwner, viewModel.selectableProducts)
        viewModel.totals.observe(viewLifecycleOwner, Observer {
            // A null total shows an empty string; otherwise the formatter's result is shown as a
            // string. The safe call skips the update when binding is null.
            binding?.setSearchQuery(if (it == null) "" else costDisplayer.getReadablePrice(it).toString())
        })
        // Stored only after both observers are registered.
        orderViewModel = viewModel
    }
}
