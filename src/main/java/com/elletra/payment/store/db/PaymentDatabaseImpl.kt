/*
 * Implements the database over a driver and defines version 1 of its schema, a single
 * paymentMethod table that is created only if absent.
 */
package com.elletra.payment.store.db

import com.elletra.payment.store.PaymentDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class PaymentDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), PaymentDatabase {
    /**
     * Receives this database so that its writes notify the same query list.
     */
    override val paymentMethodQueries: PaymentMethodQueriesImpl = PaymentMethodQueriesImpl(this, driver)

    object SchemaCallback : SqlDriver.Schema {
        override fun create(driver: SqlDriver) {
            // Because the primary key replaces on conflict, inserting an existing id overwrites
            // that row instead of failing.
            driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS paymentMethod (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
        |                        reference TEXT NOT NULL,
        |                        name TEXT,
        |                        method TEXT NOT NULL,
        |                        validity TEXT,
        |                        isDefault INTEGER NOT NULL)
    """.trimMargin(), 0)
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
        }

        override val version: Int
            get() = 1
    }
}
