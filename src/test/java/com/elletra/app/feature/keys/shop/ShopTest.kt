package com.elletra.app.feature.keys.shop

import androidx.recyclerview.widget.RecyclerView
import com.elletra.app.assertUsable
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.extra.account.details.address.delivery.DeliveryAddressViewModel
import com.elletra.app.feature.keys.shop.ShoppingViewModel.ShoppingStep
import com.elletra.app.open
import com.xitaso.elletra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key shop's steps, through the view model that its screens share. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : StandInAppTest() {

    @Test
    fun orderPlacedWithAddresses() {
        signUp("max@example.com")
        // The product step lists both products, one under the other.
        val screen = open { startShoppingActivity() }
        val productList = screen.findViewById<RecyclerView>(R.id.rvShoppingProducts)!!
        waitFor { productList.childCount == 2 }
        assertEquals(2, productList.childCount)
        assertUsable(screen.window.decorView)

        // This is not the screen's instance; the steps below run on it alone.
        val shop = ShoppingViewModel().apply { loadInitialData() }
        val products = shop.selectableProducts.await { !it.isNullOrEmpty() }!!

        // Each step is left only when it is complete: a product, then the addresses, then a payment method.
        shop.advance()
        // With no product chosen, advancing stays on the product step.
        assertEquals(ShoppingStep.PRODUCT_SELECTION, shop.step.value)
        shop.increaseQuantity(products[0], 2)
        // Two charging cards at EUR 5.00.
        assertEquals(10.0, shop.totals.value!!.amount, 1e-9)
        shop.advance()
        assertEquals(ShoppingStep.ADDRESS_SELECTION, shop.step.value)
        shop.advance()
        // Without addresses, the address step is not left either.
        assertEquals(ShoppingStep.ADDRESS_SELECTION, shop.step.value)

        // The address step opens the delivery address's form; the billing address is copied from it.
        val delivery = DeliveryAddressViewModel().apply { loadInitialData() }
        delivery.firstName.value = "Max"
        delivery.lastName.value = "Roth"
        delivery.street.value = "Hauptstraße"
        delivery.postalCode.value = "5"
        delivery.houseNumber.value = "10115"
        delivery.city.value = "Berlin"
        delivery.countryPick.value = delivery.countries.await { !it.isNullOrEmpty() }!!.first { it.code == "DE" }
        delivery.submitChanges()
        assertEquals(EmptySuccess, delivery.uiState.settled())
        // Waits until the billing address copied from the delivery address has reached the shop.
        shop.billingAddress.await()
        shop.advance()
        assertEquals(ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION, shop.step.value)

        shop.advance()
        // Without a stored payment method, the overview step flags it instead of ordering.
        assertEquals(true, shop.paymentMissing.value)
        addCard()
        // The checkout data is loaded again so that the card just added becomes the selected
        // method.
        shop.checkoutManager.loadSetupData()
        shop.checkoutManager.selectedMethodData.await()
        shop.advance()
        // The stand-in takes an order only with a delivery address and a payment method of the user's.
        assertEquals(EmptySuccess, shop.events.settled())
    }
}
