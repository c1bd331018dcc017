/*
 * Declares how a currency code and amount become readable price text.
 */
package com.elletra.app.feature.formatter

import app.charging.session.CurrencyAmount

interface PriceFormatter {

    /**
     * Unpacks currency and amount and delegates, so implementations override only the
     * code-and-amount overload.
     */
    fun getReadablePrice(currencyAmount: CurrencyAmount, fractionalDigits: Int = 2): CharSequence =
        getReadablePrice(currencyAmount.currency, currencyAmount.amount, fractionalDigits)

    fun getReadablePrice(currencyCode: String, amount: Double, fractionalDigits: Int = 2): CharSequence
}
