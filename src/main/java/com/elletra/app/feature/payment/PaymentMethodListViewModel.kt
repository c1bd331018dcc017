/*
 * Shows the user's stored payment methods, kept in step with the payment service's flow. It also
 * narrows the parent's selectable method types so that PayPal is offered for adding only while no
 * PayPal method is stored. The stored list is refreshed by a service request on the first
 * retriable load and again on every resume. Deleting a method runs as an IO job and then logs an
 * analytics event with the method's type.
 */
package com.elletra.app.feature.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.feature.payment.addition.PaymentMethodTypeSelectionViewModel
import com.elletra.app.feature.payment.addition.SelectablePaymentMethod
import com.elletra.payment.PaymentMethodType
import com.elletra.payment.PaymentMethodsService
import com.elletra.utils.android.CombinedLiveData
import app.payment.PaymentMethod as UiPaymentMethod
import app.payment.PaymentMethodType as UiPaymentMethodType
import org.koin.core.inject

class PaymentMethodListViewModel : PaymentMethodTypeSelectionViewModel() {

  val paymentMethods = MutableLiveData<List<UiPaymentMethod>>()

  /**
   * Either input may still be null. In that case excludePayPal treats a null selectable list as
   * empty and a null stored list as having no PayPal.
   */
  val paymentMethodsMerger: LiveData<List<SelectablePaymentMethod>> =
      CombinedLiveData(paymentMethods, selectableMethods) { payments, selectable ->
        excludePayPal(selectablePaymentMethods = selectable, paymentMethods = payments)
      }

  private val paymentService: PaymentMethodsService by inject()

  init {
    bindLiveDataToFlow(paymentMethods, paymentService.paymentMethodsFlow)
  }

  private fun excludePayPal(
    selectablePaymentMethods: List<SelectablePaymentMethod>?,
    paymentMethods: List<UiPaymentMethod>?
  ): List<SelectablePaymentMethod> {
    // Two different enums are compared here: the stored UI type and the selectable type. For
    // example, stored [CARD, PAYPAL] with selectable [PAYPAL, SEPA] gives [SEPA], while stored
    // [CARD] leaves the selectable list unchanged.
    val hasPaypal = paymentMethods?.any { it.type == UiPaymentMethodType.PAYPAL } ?: false
    return (if (hasPaypal) selectablePaymentMethods?.filter { it.paymentMethod != PaymentMethodType.PAYPAL }
        else selectablePaymentMethods) ?: emptyList()
  }

  fun deletePaymentMethod(paymentMethod: UiPaymentMethod) {
    launchIoJob {
      paymentService.removePaymentMethod(paymentMethod)
      analytics.logEvent(
          AnalyticsEvent.PaymentMethodRemoved(paymentMethod.type.toString()))
    }
  }

  /**
   * Refreshes the stored methods when the screen comes back, for example from adding one.
   */
  fun onResume() {
    launchQuietIoJob { paymentService.requestPaymentMethodsUpdate() }
  }

  override suspend fun onLoadInitialRetriableData() {
    super.onLoadInitialRetriableData()
    paymentService.requestPaymentMethodsUpdate()
  }
}
