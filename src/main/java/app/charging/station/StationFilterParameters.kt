package app.charging.station

/**
 * Station filter parameters
 */
data class StationFilterParameters(
    val mustBePayableViaApp: Boolean,
    val mustBePayableViaRfid: Boolean,
    val minimumConnectorSpeed: Int,
    val connectorTypes: List<String>?,
    val mustBeAvailable: Boolean,
    val tariffTypesParameters: TariffTypeParameters,
    val excludeStations: List<Long>,
    val minRating: Int
)
