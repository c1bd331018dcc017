/*
 * Supplies the Adyen client key and environment that checkout needs.
 */
package com.elletra.app.config

import com.adyen.checkout.core.api.Environment

interface CheckoutConfig {
    val clientKey: String
    val environment: Environment
}
