/*
 * Runs a three-step shop checkout that moves from picking product quantities, to checking the
 * user's addresses, to placing the order with a chosen payment method. onLoadInitialRetriableData
 * fills selectableProducts with zero-quantity entries, and each quantity change replaces one entry
 * and republishes the same list, from which selectedProducts and totals are derived. advance
 * validates the current step before moving step forward, and in the last step it builds a
 * ShopOrder and reports progress through events. userDetails and billingAddress follow
 * paymentRepo.userDetailsFlow, and init keeps the derived LiveData active with a no-op observer.
 */
package com.elletra.app.feature.keys.shop

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.survey.UserDetailsService
import address.UserAddress
import app.model.UserDetails
import app.selravel.order.OrderItem
import app.selravel.order.OrderRepository
import app.selravel.order.ShopOrder
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.EventLiveData
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.payment.component.PaymentSelectionComponent
import com.elletra.app.config.ProductBadgeProvider
import com.elletra.payment.PaymentMethodsService
import com.elletra.utils.ElletraException
import com.xitaso.elletra.R
import kotlin.math.max
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShoppingViewModel : BaseViewModel() {

    enum class ShoppingStep {
        PRODUCT_SELECTION,
        ADDRESS_SELECTION,
        OVERVIEW_PAYMENT_CONFIRMATION
    }

    /**
     * The lazy dependencies are resolved from Koin on first access, without synchronization.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Context>() }
    private val shopRepo: OrderRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<OrderRepository>() }
    private val productRepo: ProductBadgeProvider by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ProductBadgeProvider>() }
    private val paymentRepo: UserDetailsService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserDetailsService>() }
    private val userDetails = MutableLiveData<UserDetails>()

    val step = MutableLiveData(ShoppingStep.PRODUCT_SELECTION)
    val messages = EventLiveData<String>()

    val paymentMissing = MutableLiveData(false)
    val events = UnitResource()

    val selectableProducts = MutableLiveData<List<SelectableProduct>>(arrayListOf())
    val selectedProducts = selectableProducts.map { products -> products.filter { it.quantity > 0 } }
    /**
     * Sums quantity times cost over every entry and copies the last product's cost with that
     * amount; quantities 2 at 5.0 and 0 at 3.0 give 10.0, and an empty list gives null.
     */
    val totals = selectableProducts.map {
        var summedUpAmount = 0.0
        it.forEach { summedUpAmount += (it.quantity * it.product.cost!!.amount) }
        it.lastOrNull()?.product?.cost?.copy(amount = summedUpAmount)
    }
    /**
     * Holds the payment method read by attemptToConfirmOrder; its setup data is loaded in
     * onLoadInitialRetriableData.
     */
    val checkoutManager = PaymentSelectionComponent(jobRunner, getKoin().get<PaymentMethodsService>(), analytics, repository)

    // Mirrors the delivery address of the current user details
    val billingAddress = MutableLiveData<UserAddress?>()

    // Keeps the derived LiveData active so their values are available without UI observers
    private object NoOpObserver : Observer<Any?> {
        override fun onChanged(value: Any?) = Unit
    }

    private val noOpObserver: Observer<Any?> = NoOpObserver

    private fun showError(@StringRes messageRes: Int) {
        messages.value = context.getString(messageRes)
    }

    /**
     * Requires userDetails to have been emitted by the flow. The delivery address is checked
     * before the billing address, and inside with the name billingAddress resolves to the
     * UserDetails member, not to this class's field.
     */
    private fun checkPaymentDetails() {
        with(userDetails.value!!) {
            when {
                deliveryAddress == null -> {
                    showError(R.string.error_shop_address_delivery_not_complete)
                    analytics.logEvent(AnalyticsEvent.ShoppingAdvanceToConfirmationStepFailure())
                }

                billingAddress == null || billingAddress?.firstName == null || billingAddress?.lastName == null -> {
                    showError(R.string.error_shop_address_billing_not_complete)
                    analytics.logEvent(AnalyticsEvent.ShoppingAdvanceToConfirmationStepFailure())
                }

                else -> {
                    step.value = ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION
                    analytics.logEvent(AnalyticsEvent.ShoppingAdvanceToConfirmationStep())
                }
            }
        }
    }

    private fun checkProductSelection() {
        // A null or empty selection keeps the step and shows an error.
        if (selectedProducts.value.let { it != null && it.isNotEmpty() }) {
            step.value = ShoppingStep.ADDRESS_SELECTION
            analytics.logEvent(AnalyticsEvent.ShoppingAdvanceToAddressStep())
        } else {
            showError(R.string.error_shop_selection_empty)
            analytics.logEvent(AnalyticsEvent.ShoppingAdvanceToAddressStepFailure())
        }
    }

    /**
     * Without a selected method only paymentMissing is raised for the UI. Otherwise the order is
     * built from state that the earlier steps validated, so the non-null assertions rely on
     * advance having passed through them.
     */
    private fun attemptToConfirmOrder() {
        val selectedPaymentMethod = checkoutManager.selectedMethod
        if (selectedPaymentMethod == null) {
            paymentMissing.value = true
            analytics.logEvent(AnalyticsEvent.ShoppingOrderConfirmationFailure())
        } else {
            paymentMissing.value = false
            launchIoJob {
                // Observers of events first get FloatOutcome, then either EmptySuccess or Failure.
                events.value = FloatOutcome()
                try {
                    val shopOrder = ShopOrder(
                        selectedProducts.value!!.map { OrderItem(quantity = it.quantity, item = it.product) },
                        userDetails.value!!.deliveryAddress!!,
                        userDetails.value!!.billingAddress!!,
                        selectedPaymentMethod.reference
                    )
                    shopRepo.placeOrder(shopOrder)
                    analytics.logEvent(AnalyticsEvent.ShoppingOrderConfirmed())
                    events.value = EmptySuccess
                } catch (ex: ElletraException) {
                    // Only ElletraException is turned into a Failure. Other exceptions escape
                    // the handler.
                    val message = repository.formatException(ex)
                    analytics.logEvent(AnalyticsEvent.ShoppingOrderConfirmationFailure())
                    events.value = Failure(message)
                }
            }
        }
    }

    private fun updateQuantity(product: SelectableProduct, quantity: Int) {
        // The cast relies on the list being mutable, which holds for the initial arrayListOf and
        // for the toMutableList result from loading.
        val selectableProductsValue = selectableProducts.value!! as MutableList<SelectableProduct>
        // The product must equal an entry currently in the list; the replacement copy then takes
        // its position.
        val positionOfSelectedProduct = selectableProductsValue.indexOf(product)
        selectableProductsValue[positionOfSelectedProduct] = product.copy(quantity = quantity)
        // The same list instance is reassigned so that observers and the derived selectedProducts
        // and totals recompute.
        selectableProducts.value = selectableProductsValue
    }

    fun advance() {
        when (step.value!!) {
            ShoppingStep.PRODUCT_SELECTION -> checkProductSelection()
            ShoppingStep.ADDRESS_SELECTION -> checkPaymentDetails()
            ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION -> attemptToConfirmOrder()
        }
    }

    /**
     * On the first step there is no earlier step, so step is left unchanged.
     */
    fun goBack() {
        val nextStep = when (step.value!!) {
            ShoppingStep.OVERVIEW_PAYMENT_CONFIRMATION -> ShoppingStep.ADDRESS_SELECTION
            ShoppingStep.ADDRESS_SELECTION -> ShoppingStep.PRODUCT_SELECTION
            ShoppingStep.PRODUCT_SELECTION -> null
        }
        if (nextStep != null) {
            step.value = nextStep
        }
    }

    fun increaseQuantity(product: SelectableProduct, amount: Int) {
        analytics.logEvent(AnalyticsEvent.ShoppingAddOrderItem(product.product.id))
        updateQuantity(product, product.quantity + amount)
    }

    fun decreaseQuantity(product: SelectableProduct, amount: Int) {
        analytics.logEvent(AnalyticsEvent.ShoppingRemoveOrderItem(product.product.id))
        // The quantity is clamped at zero, so quantity 1 minus amount 3 becomes 0.
        updateQuantity(product, max(0, product.quantity - amount))
    }

    override fun onCleared() {
        super.onCleared()
        selectableProducts.removeObserver(noOpObserver)
        totals.removeObserver(noOpObserver)
        billingAddress.removeObserver(noOpObserver)
    }

    /**
     * The payment setup is loaded first. Then the product fetch runs concurrently with the user
     * details refresh, and the list is posted only after both have finished.
     */
    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        checkoutManager.loadSetupData()
        coroutineScope {
            val products: Deferred<List<SelectableProduct>> = async {
                shopRepo
                    .fetchOrders()
                    .map {
                        // Every product starts with quantity 0, so nothing is selected until the
                        // user changes it.
                        SelectableProduct(
                            quantity = 0,
                            product = it,
                            limitQuantity = productRepo.getBadgeResId(it)
                        )
                    }
                    .toMutableList()
            }
            val paymentDetailsUpdateJob = launch { paymentRepo.refreshUserDetails() }
            paymentDetailsUpdateJob.join()
            // postValue is used because this suspend function may run off the main thread.
            selectableProducts.postValue(products.await())
        }
    }

    /**
     * Observers are registered here so the mapped values stay current even when no UI observes
     * them.
     */
    init {
        selectedProducts.observeForever(noOpObserver)
        totals.observeForever(noOpObserver)
        billingAddress.observeForever(noOpObserver)
        bindLiveDataToFlow(userDetails, paymentRepo.userDetailsFlow)
        bindLiveDataToFlow(billingAddress, paymentRepo.userDetailsFlow.map { it.deliveryAddress })
    }

}
