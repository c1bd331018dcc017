/*
 * Holds a product's id, name, optional label, description and CurrencyAmount cost.
 */
package app.charging.product

import app.charging.session.CurrencyAmount

class ProductInfo(
    val id: String,
    val name: String,
    val label: String?,
    val description: String,
    val cost: CurrencyAmount
)
