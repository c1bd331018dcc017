/*
 * Runs the paymentMethod SQL through the driver. Writes notify the queries list, which the Query
 * objects from getAll are built on, so those queries can re-run after insert or deleteAll.
 */
package com.elletra.payment.store.db

import com.elletra.payment.store.PaymentMethodQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PaymentMethodQueriesImpl(
    private val database: PaymentDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), PaymentMethodQueries {
    internal val queries: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(
        id: Long?,
        reference: String,
        name: String?,
        method: String,
        validity: String?,
        isDefault: Boolean
    ) {
        driver.execute(404304581, """
        |INSERT INTO paymentMethod VALUES(?1,?2,?3,?4,?5,?6)
    """.trimMargin(), 6) {
            bindLong(1, id)
            bindString(2, reference)
            bindString(3, name)
            bindString(4, method)
            bindString(5, validity)
            // Stored as 1 or 0; getAll reads the flag back as true only for 1.
            bindLong(6, if (isDefault) 1L else 0L)
        }
        // Reaches the list through the database, which holds this same instance.
        notifyQueries(404304581) { database.paymentMethodQueries.queries }
    }

    override fun deleteAll() {
        driver.execute(1575296106, """DELETE FROM paymentMethod""", 0)
        notifyQueries(1575296106) { database.paymentMethodQueries.queries }
    }

    override fun <T : Any> getAll(mapper: (Long, String, String?, String, String?, Boolean) -> T): Query<T> =
        Query(-2063873757, queries, driver, "PaymentMethod.sq", "getAllPaymentMethods", "SELECT * FROM paymentMethod") { cursor ->
            mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3)!!,
                cursor.getString(4), cursor.getLong(5)!! == 1L)
        }
}
