/*
 * Describes a stored payment method; validUntil may be null, and isDefault marks the default
 * choice.
 */
package app.payment

data class PaymentMethod(val id: Long,
                         val reference: String,
                         val name: String,
                         val validUntil: String?,
                         val type: PaymentMethodType,
                         val isDefault: Boolean)
