/*
 * Implements OrderRepository by forwarding both calls unchanged to the ShopOrderDataSource passed
 * in at construction.
 */
package app.selravel.order

import app.charging.product.ProductInfo

internal class DelegatingOrderRepository(
        shoppingRepository : ShopOrderDataSource
) : OrderRepository {

    /**
     * Kept private so callers reach the data source only through OrderRepository.
     */
    private val repository : ShopOrderDataSource = shoppingRepository

    override suspend fun fetchOrders(): List<ProductInfo> = repository.fetchOrders()

    override suspend fun placeOrder(order : ShopOrder) = repository.placeOrder(order)
}
