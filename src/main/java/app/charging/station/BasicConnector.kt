/*
 * Connector variant with only the shared ConnectorBase fields, so it has no tariff or
 * availability.
 */
package app.charging.station

class BasicConnector(id: Long, type: String?, typeId: Long, name: String, description: String?, power: Float?)
    : ConnectorBase(id, type, typeId, name, description, power)
