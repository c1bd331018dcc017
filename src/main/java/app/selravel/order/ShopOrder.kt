package app.selravel.order

import address.UserAddress

/**
 * An order to be placed for the client's next purchase.
 */
data class ShopOrder(

        /** Items to be bought. */
        val items: List<OrderItem>,

        /** Mailing address for the user. */
        val deliveryAddress: UserAddress,

        /** Address where the invoice will be mailed to */
        val billingAddress : UserAddress,

        /** This string is an id to the user's payment method whereby the shopping should be paid. */
        val paymentMethodReference : String
) {
    /**
     * An order must hold at least one item; an empty list throws IllegalArgumentException, so
     * every ShopOrder that reaches placeOrder is non-empty.
     */
    init {
        require(items.isNotEmpty())
    }
}
