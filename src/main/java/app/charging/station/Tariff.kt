package app.charging.station

/**
 * Main entity of tariff information describing station session power price
 * - currency - displayed price unit
 * - alternativeText - a human readable alternative text representing tariff (for example "Free for AC")
 */
data class Tariff(val currency: String, val alternativeText: String?, val elements: List<TariffElement>)
