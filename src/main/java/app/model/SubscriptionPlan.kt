/*
 * Holds a subscription plan's terms: text keyed by Locale language code, a duration, a validity
 * window whose end may be open, a cost, target countries and separate AC and DC components.
 */
package app.model

import address.Country
import app.charging.session.CurrencyAmount
import java.util.Locale
import org.threeten.bp.OffsetDateTime

data class SubscriptionPlan(
    val id: Long,
    val localizedNames: Map<String, String>,
    val localizedDescriptions: Map<String, String>,
    val duration: Int,
    val validFrom: OffsetDateTime,
    val validTo: OffsetDateTime?,
    val cost: CurrencyAmount,
    val targetCountries: List<Country>,
    val acComponent: SubscriptionPlanComponent,
    val dcComponent: SubscriptionPlanComponent
){

    /**
     * Tries the locale's language first, then the fallback locale's, then whatever value comes
     * first in the map. An empty map throws NoSuchElementException.
     */
    fun getLocalizedDescription(locale: Locale, fallbackLocale: Locale): String {
        return localizedDescriptions[locale.language]
            ?: localizedDescriptions[fallbackLocale.language]
            ?: localizedDescriptions.values.first()
    }

    /**
     * Uses the same lookup order as the description lookup, applied to the names map.
     */
    fun getLocalizedName(locale: Locale, fallbackLocale: Locale): String {
        return localizedNames[locale.language]
            ?: localizedNames[fallbackLocale.language]
            ?: localizedNames.values.first()
    }
}
