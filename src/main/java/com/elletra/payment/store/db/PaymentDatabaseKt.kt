/*
 * Extensions that the PaymentDatabase companion calls to reach the internal implementation and its
 * schema.
 */
package com.elletra.payment.store.db

import com.elletra.payment.store.PaymentDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<PaymentDatabase>.schema: SqlDriver.Schema
    get() = PaymentDatabaseImpl.SchemaCallback

internal fun KClass<PaymentDatabase>.newInstance(driver: SqlDriver): PaymentDatabase = PaymentDatabaseImpl(driver)
