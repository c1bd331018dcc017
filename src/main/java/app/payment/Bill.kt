package app.payment

import app.charging.session.CurrencyAmount
import org.threeten.bp.e_2

/**
 * detailsUrl is held as a plain String, not parsed.
 */
data class Bill(val id: Long,
                val date: e_2,
                val name: String,
                val cost: CurrencyAmount,
                val detailsUrl: String)
