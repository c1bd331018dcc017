package app.selravel.order

import app.charging.product.ProductInfo

/**
 * A single item to be ordered.
 *
 * @param quantity Amount of the same product to be ordered.
 */
data class OrderItem(

        /** Amount of the same product to be ordered. */
        val quantity: Int,

        /** Info about the product */
        val item: ProductInfo
) {
    /**
     * An item with zero or negative quantity throws IllegalArgumentException at construction.
     */
    init {
        require(quantity > 0)
    }
}
