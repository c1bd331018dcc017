package com.elletra.app.feature.payment.adyen

import android.content.Context
import android.content.Intent
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod

/**
 * The extra key "PTypeKey" must match what the receiving activity reads; renaming either side
 * alone loses the payment method. "PReturnUrl" is no longer read: the addition screen is the
 * return address of its own redirects (its ReturnUrlProvider).
 */
fun Context.startAdyenComponentAditionActivity(returnUrl: String, adyenData: PaymentMethod) {
    val intent = Intent(this, PaymentMethodAdditionActivity::class.java).apply {
        putExtra("PReturnUrl", returnUrl)
        putExtra("PTypeKey", adyenData)
    }
    startActivity(intent)
}
