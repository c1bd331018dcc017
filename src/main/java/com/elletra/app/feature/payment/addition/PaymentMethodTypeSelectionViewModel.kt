/*
 * Loads the payment methods Adyen offers, shows the ones that match a known payment method type,
 * and runs adding the one the user picks. A selection runs an Adyen selection handler on an IO
 * job, with a result callback. An ACTION result goes to the action handler. The details it
 * collects come back through onDetails, are sent to the repository, and feed the same kind of
 * callback again. paymentResult gets EmptySuccess on SUCCESS, and Failure on REFUSED or on a
 * challenge with no action.
 */
package com.elletra.app.feature.payment.addition

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.base.model.PaymentMethodsApiResponse
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.payment.adyen.AdyenPaymentTypeSelectionHandler
import com.elletra.app.feature.payment.adyen.action.ActionHandler
import com.elletra.app.feature.payment.adyen.action.AdyenActionHandler
import com.elletra.app.feature.payment.adyen.action.DetailsCallback
import com.elletra.app.feature.payment.adyen.action.ResultCallback
import com.elletra.payment.AdyenSource
import com.elletra.payment.PaymentMethodType
import com.elletra.payment.adyen.AdyenPaymentDetailsParameters
import com.elletra.payment.adyen.AdyenPaymentResult
import com.elletra.payment.adyen.AdyenRepository
import org.json.JSONObject
import org.koin.core.inject

open class PaymentMethodTypeSelectionViewModel : BaseViewModel(), DetailsCallback {


    private val paymentRepository: AdyenRepository by inject()

    private var paymentMethodsResponse: PaymentMethodsApiResponse? = null

    /**
     * Filled by onLoadInitialRetriableData. It holds at most one entry per PaymentMethodType, in
     * the enum's declaration order.
     */
    protected val selectableMethods = MutableLiveData<List<SelectablePaymentMethod>>()

    /**
     * Set with postValue, so callbacks running on IO jobs can update it.
     */
    val paymentResult = UnitResource()

    /**
     * Builds a callback bound to one action handler, so a challenge in any round, first or after
     * details, goes to that same handler. Any other status posts nothing.
     */
    private fun createCallback(actionHandler: ActionHandler): ResultCallback {
        return object : ResultCallback {
            override fun onResult(adyenPaymentResponse: AdyenPaymentResult) {
                when (adyenPaymentResponse.status) {
                    AdyenPaymentResult.Status.SUCCESS -> paymentResult.postValue(EmptySuccess)
                    AdyenPaymentResult.Status.REFUSED -> paymentResult.postValue(Failure())
                    AdyenPaymentResult.Status.ACTION -> handleResponse(actionHandler, adyenPaymentResponse)
                    else -> Unit
                }
            }
        }
    }


    /**
     * A challenge that has no action ends the flow with Failure; otherwise paymentResult would
     * never get a final value.
     */
    private fun handleResponse(actionHandler: ActionHandler, response: AdyenPaymentResult) {
        analytics.logMessage("Payment method challenged")
        val action = response.action
        if (action != null) {
            actionHandler.handleAction(action)
        } else {
            analytics.logMessage("Payment method challenged, but no action attached")
            analytics.logMessage("Failure adding payment method.")
            paymentResult.postValue(Failure())
        }
    }


    /**
     * Passes this view model to the handler, so details collected during an action can reach
     * onDetails.
     */
    fun createActionHandler(fragmentActivity: FragmentActivity): ActionHandler = AdyenActionHandler(fragmentActivity, this)

    fun onPaymentMethodSelected(
        context: Context,
        returnUrl: String,
        selectablePaymentMethod: SelectablePaymentMethod,
        adyenActionHandler: ActionHandler
    ) {
        // An Adyen-backed choice starts the selection handler on an IO job, with a callback tied
        // to the given action handler.
        when (selectablePaymentMethod) {
            is AdyenSelectableMethod -> {
                launchIoJob {
                    AdyenPaymentTypeSelectionHandler(
                        context,
                        returnUrl,
                        paymentRepository,
                        createCallback(adyenActionHandler)
                    ).handlePaymentTypeSelection(
                        selectablePaymentMethod
                    )
                }
            }
            else -> TODO("Adyen is the only supported payment method source for addition. $selectablePaymentMethod is invalid")
        }
    }

    /**
     * Sends the collected details together with the payment data. The result goes through a new
     * callback for the same handler, so another ACTION status starts a further round.
     */
    override fun onDetails(actionHandler: ActionHandler, paymentData: String?, details: JSONObject) {
        launchIoJob {
            val result = paymentRepository.submitPaymentDetails(
                AdyenPaymentDetailsParameters(paymentData, details)
            )

            createCallback(actionHandler).onResult(result)
        }
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        // If several entries in the response share a type name, firstOrNull pairs the type with
        // the first of them. A null paymentMethods list leaves the selection empty.
        val methodsResponse = paymentRepository.fetchPaymentMethods()
        paymentMethodsResponse = methodsResponse
        // Only types backed by Adyen and offered in the response can be selected
        selectableMethods.postValue(PaymentMethodType.values()
            .mapNotNull { method ->
                when (val source = method.source) {
                    is AdyenSource ->
                        methodsResponse.paymentMethods?.firstOrNull { adyenPaymentMethod ->
                            adyenPaymentMethod.type == source.adyenTypeName
                        }?.let { paymentMethod -> AdyenSelectableMethod(method, paymentMethod) }
                    else -> null
                }
            })
    }
}
