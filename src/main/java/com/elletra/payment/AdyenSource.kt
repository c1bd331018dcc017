/*
 * A payment source identified by its Adyen payment type name.
 */
package com.elletra.payment

class AdyenSource(val adyenTypeName: String) : PaymentSource()
