package com.elletra.payment.store

import h.e.a.f_2

/**
 * Column order in the mappers matches the paymentMethod table.
 */
interface PaymentMethodQueries : f_2 {

    fun <T : Any> getAll(
        mapper: (
            id: Long,
            reference: String,
            name: String?,
            method: String,
            validity: String?,
            isDefault: Boolean
        ) -> T
    ): h.e.a.b<T>

    /**
     * A null id leaves the INTEGER PRIMARY KEY to be assigned by SQLite.
     */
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
