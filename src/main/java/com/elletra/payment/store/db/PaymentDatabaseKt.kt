package com.elletra.payment.store.db

import com.elletra.payment.store.PaymentDatabase
import kotlin.reflect.KClass

internal val KClass<PaymentDatabase>.schema: h.e.a.j.b.b_2
    get() = PaymentDatabaseImpl.SchemaCallback

/**
 * Each call returns a new database bound to the given driver.
 */
internal fun KClass<PaymentDatabase>.newInstance(driver: h.e.a.j.b): PaymentDatabase = PaymentDatabaseImpl(driver)
