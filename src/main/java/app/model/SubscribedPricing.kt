/*
 * A cost amount tagged with the tariff price component type it applies to.
 */
package app.model

import app.charging.session.CurrencyAmount
import app.charging.station.TariffElement

data class SubscribedPricing(
    val cost: CurrencyAmount,
    val type: TariffElement.PriceComponent.ComponentType
)
