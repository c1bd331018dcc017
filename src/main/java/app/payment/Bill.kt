/*
 * Holds one billed item: an id, a date, a label, the amount and a details link.
 */
package app.payment

import app.charging.session.CurrencyAmount
import org.threeten.bp.LocalDate

data class Bill(val id: Long,
                val date: LocalDate,
                val name: String,
                val cost: CurrencyAmount,
                val detailsUrl: String)
