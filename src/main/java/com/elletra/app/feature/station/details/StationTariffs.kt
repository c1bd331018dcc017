package com.elletra.app.feature.station.details

import app.charging.station.StationBase
import app.charging.station.StationDetails
import app.charging.station.TariffElement

// Last tariff element of the last connector whose tariff lists any elements
fun StationBase<*>.getDisplayableTariffElementForStation(): TariffElement? {
    // Non-detail stations give null; connectors without details or with empty elements are skipped
    // before taking the last ones.
    return (this as? StationDetails)?.connectors?.mapNotNull { it.details?.takeIf { it.elements.isNotEmpty() }?.elements }?.lastOrNull()?.last()
}
