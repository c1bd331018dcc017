/*
 * Checks that the payment method store round-trips a list through a SQLDelight database on the
 * Robolectric application. Saving replaces the whole stored list. A row written directly through
 * the generated queries, with a null name and an unrecognised method string, loads with defaults.
 */
package com.elletra.payment.store

import android.app.Application
import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodStoreTest {

    private val queries = PaymentDatabase(
        AndroidSqliteDriver(PaymentDatabase.Schema, RuntimeEnvironment.getApplication(), "paymentMethods.db")
    ).paymentMethodQueries
    private val store = PaymentMethodStoreImpl(queries)

    @Test
    fun savingPaymentMethodsReplacesTheStoredList() = runBlocking {
        val card = PaymentMethod(1, "ref-1", "Visa", "03/2030", PaymentMethodType.CARD, true)
        val paypal = PaymentMethod(2, "ref-2", "PayPal", null, PaymentMethodType.PAYPAL, false)

        store.savePaymentMethods(listOf(card, paypal))
        assertEquals(listOf(card, paypal), store.loadPaymentMethods())

        // Only paypal remains after this save, so a save overwrites the earlier list rather than
        // merging into it.
        store.savePaymentMethods(listOf(paypal))
        assertEquals(listOf(paypal), store.loadPaymentMethods())
    }

    @Test
    fun anUnknownMethodLoadsAsOtherAndAMissingNameAsEmpty() = runBlocking {
        // Written through the queries, bypassing the store, so the row can hold a null name and
        // the method string "giftcard", which the assertions expect to load as OTHER and "".
        queries.insert(3, "ref-3", null, "giftcard", null, false)

        val loaded = store.loadPaymentMethods().single()
        assertEquals(PaymentMethodType.OTHER, loaded.type)
        assertEquals("", loaded.name)
    }
}
