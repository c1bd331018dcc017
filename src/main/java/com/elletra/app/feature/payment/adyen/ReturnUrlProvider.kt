/*
 * Declares one read-only string, returnUrl, that implementing classes must supply.
 */
package com.elletra.app.feature.payment.adyen

interface ReturnUrlProvider {
    val returnUrl: String
}
