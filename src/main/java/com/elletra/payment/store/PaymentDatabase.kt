package com.elletra.payment.store

import com.elletra.payment.store.db.newInstance
import com.elletra.payment.store.db.schema
import h.e.a.f_2

/**
 * Schema and invoke hand off to the generated implementation in the db package.
 */
interface PaymentDatabase : f_2 {
    val paymentMethodQueries: PaymentMethodQueries

    companion object {
        val Schema: h.e.a.j.b.b_2
            get() = PaymentDatabase::class.schema

        operator fun invoke(driver: h.e.a.j.b): PaymentDatabase = PaymentDatabase::class.newInstance(driver)
    }
}
