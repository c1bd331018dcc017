/*
 * Connector carrying an optional Tariff and its Availability; the grouping helper uses this
 * availability, while other connector types count as UNKNOWN.
 */
package app.charging.station

class StatusConnector(
    id: Long,
    type: String?,
    typeId: Long,
    name: String,
    description: String?,
    power: Float?,
    val details: Tariff?,
    val availability: Availability
)
    : ConnectorBase(id, type, typeId, name, description, power)
