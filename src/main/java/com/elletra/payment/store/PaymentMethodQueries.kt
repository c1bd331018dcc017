/*
 * Declares the operations on the paymentMethod table: a mapped query of all rows, a six-column
 * insert and a delete of every row, all runnable inside transactions.
 */
package com.elletra.payment.store

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PaymentMethodQueries : Transacter {

    fun <T : Any> getAll(
        mapper: (
            id: Long,
            reference: String,
            name: String?,
            method: String,
            validity: String?,
            isDefault: Boolean
        ) -> T
    ): Query<T>

    fun insert(
        id: Long?,
        reference: String,
        name: String?,
        method: String,
        validity: String?,
        isDefault: Boolean
    )

    fun deleteAll()
}
