/*
 * Lists payment method kinds and maps a type name to one of them.
 */
package app.payment

enum class PaymentMethodType {
    CARD, PAYPAL, BANK, INVOICE, SEPA, UBITRICITY, LEASEPLAN, OTHER;


    companion object {
        /**
         * Matching ignores case, so "paypal" gives PAYPAL, and any name with no match gives OTHER
         * instead of throwing.
         */
        fun fromTypeName(typeName: String): PaymentMethodType {
            PaymentMethodType.values().forEach {
                if (typeName.equals(it.name, ignoreCase = true)) {
                    return it
                }
            }
            return OTHER
        }
    }
}
