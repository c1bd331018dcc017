/*
 * Entry point to the payment database: the companion exposes the schema and builds an instance
 * from a driver, and both delegate to db package extensions.
 */
package com.elletra.payment.store

import com.elletra.payment.store.db.newInstance
import com.elletra.payment.store.db.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface PaymentDatabase : Transacter {
    val paymentMethodQueries: PaymentMethodQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = PaymentDatabase::class.schema

        operator fun invoke(driver: SqlDriver): PaymentDatabase = PaymentDatabase::class.newInstance(driver)
    }
}
