package com.elletra.app.feature.payment

import android.content.Context
import android.content.Intent

/**
 * Opens the payment method list. The activity tracks PaymentShown itself when it is created.
 */
fun Context.startPaymentMethodListActivity() = startActivity(Intent(this, PaymentMethodListContainerActivity::class.java))

/**
 * The payment methods screen, as the account menu and the charging key details open it.
 */
fun Context.startPaymentActivity() = startPaymentMethodListActivity()

/**
 * What the start, shop and subscription screens call to choose or add a payment method: the payment method list,
 * where a stored method is chosen as default or a new one added.
 */
object PaymentLauncher {
    fun start(context: Context) = context.startPaymentMethodListActivity()

    fun launch(context: Context) = start(context)

    fun startAddPaymentMethod(context: Context) = start(context)
}
