/*
 * Pairs a currency string with a Double amount and supports scaling.
 */
package app.charging.session

data class CurrencyAmount(val currency: String, val amount: Double) {
    /**
     * Scales only the amount and keeps the currency, so EUR 2.5 times 3 gives EUR 7.5.
     */
    operator fun times(number: Number) = copy(amount = amount * number.toDouble())
}
