package com.elletra.app.feature.payment

import android.content.Context
import android.content.Intent

/**
 * Opens the payment method list. The activity tracks PaymentShown itself when it is created.
 */
fun Context.startPaymentMethodListActivity() = startActivity(Intent(this, PaymentMethodListContainerActivity::class.java))
