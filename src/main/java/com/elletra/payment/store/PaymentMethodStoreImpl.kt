package com.elletra.payment.store

import app.payment.PaymentMethod2
import app.payment.PaymentMethodType
import com.elletra.payment.LocalPaymentMethodsSource

class PaymentMethodStoreImpl(private val paymentMethodQueries: PaymentMethodQueries) : LocalPaymentMethodsSource {

    /**
     * A null name becomes an empty string; the method text is mapped back through
     * PaymentMethodType.fromString.
     */
    override suspend fun loadPaymentMethods(): List<PaymentMethod2> = paymentMethodQueries
        .getAll { id: Long, reference: String,
                  name: String?, method: String,
                  validity: String?, isDefault: Boolean ->
            PaymentMethod2(
                id = id,
                reference = reference,
                name = name.orEmpty(),
                type = PaymentMethodType.fromString(method),
                validUntil = validity,
                isDefault = isDefault
            )
        }.b()

    /**
     * Replaces the whole stored list, so saving an empty list clears the table.
     */
    override suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod2>) {
        // runs the delete and all inserts in one transaction
        paymentMethodQueries.a {
            paymentMethodQueries.deleteAll()

            paymentMethods.forEach {
                // The type is stored by its enum name, which fromString must read back when
                // loading.
                paymentMethodQueries.insert(
                    id = it.id,
                    reference = it.reference,
                    name = it.name,
                    method = it.type.name,
                    validity = it.validUntil,
                    isDefault = it.isDefault
                )
            }
        }
    }
}
