package com.elletra.payment.store

import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import com.elletra.payment.LocalPaymentMethodsSource

class PaymentMethodStoreImpl(private val paymentMethodQueries: PaymentMethodQueries) : LocalPaymentMethodsSource {

    /**
     * A null name becomes an empty string; the method text is mapped back through
     * PaymentMethodType.fromTypeName.
     */
    override suspend fun loadPaymentMethods(): List<PaymentMethod> = paymentMethodQueries
        .getAll { id: Long, reference: String,
                  name: String?, method: String,
                  validity: String?, isDefault: Boolean ->
            PaymentMethod(
                id = id,
                reference = reference,
                name = name.orEmpty(),
                type = PaymentMethodType.fromTypeName(method),
                validUntil = validity,
                isDefault = isDefault
            )
        }.executeAsList()

    /**
     * Replaces the whole stored list, so saving an empty list clears the table.
     */
    override suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>) {
        // runs the delete and all inserts in one transaction
        paymentMethodQueries.transaction {
            paymentMethodQueries.deleteAll()

            paymentMethods.forEach {
                // The type is stored by its enum name, which fromTypeName must read back when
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
