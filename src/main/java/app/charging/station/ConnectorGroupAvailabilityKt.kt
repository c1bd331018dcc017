/*
 * Turns a connector list into counted groups keyed by name and status, with available groups
 * first.
 */
package app.charging.station

fun List<ConnectorBase>.toConnectorGroupAvailability(): List<ConnectorGroupAvailability> {
    // Connectors that are not StatusConnector count as UNKNOWN; for example, two available CCS
    // StatusConnectors and one CCS BasicConnector give (CCS, 2, AVAILABLE) and (CCS, 1, UNKNOWN).
    return this
        .map { it.name to ((it as? StatusConnector)?.availability ?: Availability.UNKNOWN) }
        .groupBy { it.first to it.second }
        .map { entry -> ConnectorGroupAvailability(entry.key.first, entry.value.size, entry.key.second) }
        .sortedBy {
            // sortedBy is stable, so groups with equal status keep the first-seen order from
            // groupBy.
            when (it.status) {
                Availability.AVAILABLE -> 0
                Availability.OCCUPIED -> 1
                Availability.UNKNOWN -> 2
            }
        }
}
