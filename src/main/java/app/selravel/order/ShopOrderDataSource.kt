/*
 * Data-layer contract that DelegatingOrderRepository forwards its fetch and place calls to.
 */
package app.selravel.order

import app.charging.product.ProductInfo

interface ShopOrderDataSource {
    suspend fun fetchOrders() : List<ProductInfo>
    suspend fun placeOrder(order : ShopOrder)
}
