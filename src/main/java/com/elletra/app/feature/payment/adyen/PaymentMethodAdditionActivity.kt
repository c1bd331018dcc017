package com.elletra.app.feature.payment.adyen

import android.os.Bundle
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.payment.adyen.card.AddCardFragment
import com.elletra.app.feature.payment.adyen.ideal.AddIdealFragment
import com.elletra.app.feature.payment.adyen.sepa.SepaAddFragment

class PaymentMethodAdditionActivity : SingleFragmentContainerActivity(), ReturnUrlProvider {

  private val fragmentDelegate by lazy {
    // The payment method extra is required: a missing one fails at the type lookup below.
    val paymentMethod = intent.getParcelableExtra<PaymentMethod>("PTypeKey")!!
    val arguments = AdyenComponentFragment.AdyenComponentArguments(returnUrl, paymentMethod)
    // Only the SEPA, iDEAL and card ("scheme") types have an addition screen; any other type
    // throws instead of showing an empty container.
    return@lazy when (paymentMethod.type) {
      "sepadirectdebit" -> SepaAddFragment::class.java.newInstance()
      "ideal" -> AddIdealFragment::class.java.newInstance()
      "scheme" -> AddCardFragment::class.java.newInstance()
      else -> throw IllegalArgumentException("Unknown Payment Method Type $paymentMethod")
    }.also {
      // Every fragment reads its return URL and payment method from this single bundle key.
      it.arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", arguments) }
    }
  }

  override val fragment: ArgFragment<*>
    get() = fragmentDelegate

  // A redirect (iDEAL) comes back to this screen, whose action handler sent the shopper away and holds its paymentData.
  override val returnUrl: String
    get() = "adyencheckoutaddition://$packageName"

}
