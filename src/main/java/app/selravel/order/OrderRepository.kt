package app.selravel.order

import app.charging.product.ProductInfo

interface OrderRepository {

    /** Fetch all products (which can be ordered) */
    suspend fun fetchOrders() : List<ProductInfo>

    /** The entry point for stuff needs to be bought */
    suspend fun placeOrder(order : ShopOrder)

    /**
     * The empty companion object exists so that factories like usingSelravel can be added as
     * extensions.
     */
    companion object;
}
