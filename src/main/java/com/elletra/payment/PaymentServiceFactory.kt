/*
 * Creates the payment methods service on an Android SQLite file named paymentMethods.db, opened
 * with PaymentDatabase.Schema, together with the given OAuth client.
 */
package com.elletra.payment

import android.content.Context
import com.elletra.payment.store.PaymentDatabase
import com.elletra.selravel.SelravelOAuthClient
import com.squareup.sqldelight.android.AndroidSqliteDriver

object PaymentServiceFactory {

    fun createPaymentService(context: Context, selravelClient: SelravelOAuthClient): PaymentMethodsService {
        val driver = AndroidSqliteDriver(PaymentDatabase.Schema, context, "paymentMethods.db")
        return CachedPaymentMethodsServiceImpl(selravelClient, driver)
    }

}
