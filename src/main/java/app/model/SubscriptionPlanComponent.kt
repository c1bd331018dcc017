/*
 * Terms for one of a plan's AC or DC components; every field is nullable, so any term may be
 * absent.
 */
package app.model

import app.charging.session.CurrencyAmount

data class SubscriptionPlanComponent(
    val freeMinutes: Int?,
    val parkingTimePrice: CurrencyAmount?,
    val parkingTimeStepSize: Int?,
    val discountPercent: Int?,
    val sessionCostLimit: CurrencyAmount?,
    val energyPrice: CurrencyAmount?
)
