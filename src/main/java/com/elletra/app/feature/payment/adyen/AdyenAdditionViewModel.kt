/*
 * Adds an Adyen payment method in steps. A subclass turns the stored component result and a return
 * URL into add parameters, which the repository submits. The repository's status is then written
 * to loadingState. An ACTION status goes to the ActionHandler, which calls back onDetails. That
 * result is dispatched the same way, so actions can chain until the status is success or refusal.
 * setResult must come before submitPaymentResult, or the submission fails at once.
 */
package com.elletra.app.feature.payment.adyen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.payment.adyen.action.ActionHandler
import com.elletra.app.feature.payment.adyen.action.AdyenActionHandler
import com.elletra.app.feature.payment.adyen.action.DetailsCallback
import com.elletra.payment.PaymentMethodsService
import com.elletra.payment.adyen.AdyenAddPaymentParameters
import com.elletra.payment.adyen.AdyenPaymentDetailsParameters
import com.elletra.payment.adyen.AdyenPaymentResult
import com.elletra.payment.adyen.AdyenRepository
import org.json.JSONObject
import org.koin.core.inject

abstract class AdyenAdditionViewModel<RESULT> : BaseViewModel(), DetailsCallback {

  protected val paymentRepository: AdyenRepository by inject()

  private val paymentService: PaymentMethodsService by inject()

  /**
   * Null until setResult is called.
   */
  private var result: RESULT? = null

  val paymentMethod: MutableLiveData<PaymentMethod> = MutableLiveData()

  val loadingState = UnitResource()

  /**
   * The handler receives this view model as its DetailsCallback, so the details it collects come
   * back to onDetails.
   */
  fun createActionHandler(activity: FragmentActivity): ActionHandler {
    return AdyenActionHandler(activity, this)
  }

  fun submitPaymentResult(
    returnUrl: String,
    actionHandler: ActionHandler
  ) {
    // Copying the var to a local lets Kotlin smart-cast it to non-null.
    val localResult = result
    if (localResult == null) {
      loadingState.value = Failure()
      return
    }
    val paymentRequest = createPaymentRequest(returnUrl, localResult)
    // A null request from the subclass is reported as Failure without any repository call.
    if (paymentRequest == null) {
      loadingState.value = Failure()
      Unit
    } else {
      launchIoJob {
        loadingState.value = FloatOutcome()
        val paymentResult = paymentRepository.addPayment(paymentRequest)
        // The refresh is requested whatever the add status turns out to be, before that status is
        // dispatched.
        paymentService.requestPaymentMethodsUpdate()
        dispatchResult(actionHandler, paymentResult)
      }
    }
  }

  abstract fun createPaymentRequest(
    returnUrl: String,
    result: RESULT
  ): AdyenAddPaymentParameters?

  fun setResult(result: RESULT) {
    this.result = result
  }

  fun setPaymentMethod(paymentMethod: PaymentMethod) {
    this.paymentMethod.value = paymentMethod
  }

  override fun onDetails(
    actionHandler: ActionHandler,
    paymentData: String?,
    details: JSONObject
  ) {
    launchIoJob {
      val parameters = AdyenPaymentDetailsParameters(paymentData, details)
      // The details result goes through the same dispatch, so it can lead to another action.
      val result = paymentRepository.submitPaymentDetails(parameters)
      dispatchResult(actionHandler, result)
    }
  }

  private fun dispatchResult(
    actionComponentHandler: ActionHandler,
    result: AdyenPaymentResult
  ) {
    // SUCCESS maps to EmptySuccess and REFUSED maps to Failure. ACTION maps to handleAction, or to
    // Failure when no action is attached.
    when (result.status) {
      AdyenPaymentResult.Status.SUCCESS -> {
        loadingState.value = EmptySuccess
      }
      AdyenPaymentResult.Status.REFUSED -> {
        loadingState.value = Failure()
      }
      AdyenPaymentResult.Status.ACTION -> {
        analytics.logMessage("Payment method challenged")
        val action = result.action
        if (action == null) {
          analytics.logMessage("Payment method challenged, but no action attached")
          analytics.logMessage("Failure adding payment method.")
          loadingState.value = Failure()
        } else {
          actionComponentHandler.handleAction(action)
        }
      }
    }
  }
}
