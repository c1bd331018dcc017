package app.selravel.order

import app.shopping.selravel.SelravelShoppingRepository
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.SelravelChargingKeyOrderInterface

/**
 * Builds the Selravel-backed repository: creates the charging key order REST API from the client,
 * wraps it in SelravelShoppingRepository, then hides it behind the delegating repository.
 */
fun OrderRepository.Companion.usingSelravel(selravelClient : SelravelClient) : OrderRepository {

    val restInterface = selravelClient.createService(
            SelravelChargingKeyOrderInterface::class
    )

    val dataLayer : ShopOrderDataSource = SelravelShoppingRepository(
            api = restInterface
    )

    return DelegatingOrderRepository(shoppingRepository = dataLayer)
}
