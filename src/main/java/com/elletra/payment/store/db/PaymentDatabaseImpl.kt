package com.elletra.payment.store.db

import com.elletra.payment.store.PaymentDatabase
import h.e.a.g_2

internal class PaymentDatabaseImpl(driver: h.e.a.j.b) : g_2(driver), PaymentDatabase {
    override val paymentMethodQueries: PaymentMethodQueriesImpl = PaymentMethodQueriesImpl(this, driver)

    object SchemaCallback : h.e.a.j.b.b_2 {
        override fun a(driver: h.e.a.j.b) {
            // ON CONFLICT REPLACE makes an insert with an existing id overwrite that row instead
            // of failing.
            driver.h0(null, """
        |CREATE TABLE IF NOT EXISTS paymentMethod (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
        |                        reference TEXT NOT NULL,
        |                        name TEXT,
        |                        method TEXT NOT NULL,
        |                        validity TEXT,
        |                        isDefault INTEGER NOT NULL)
    """.trimMargin(), 0)
        }

        // Empty because the schema version is 1, so there are no upgrades to run.
        override fun b(
            driver: h.e.a.j.b,
            oldVersion: Int,
            newVersion: Int
        ) {
        }

        override fun c(): Int = 1
    }
}
