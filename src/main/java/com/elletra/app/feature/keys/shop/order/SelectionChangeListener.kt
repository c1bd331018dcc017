/*
 * Lets the product selection adapter report a row's button tap back to the fragment that owns it.
 */
package com.elletra.app.feature.keys.shop.order

import com.elletra.app.feature.keys.shop.SelectableProduct

interface SelectionChangeListener {

    fun addProduct(selectableProduct: SelectableProduct)

    fun removeProduct(selectableProduct: SelectableProduct)
}
