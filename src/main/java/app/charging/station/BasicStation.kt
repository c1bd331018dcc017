/*
 * Station whose connectors may be any ConnectorBase, unlike StationDetails, which requires
 * StatusConnector.
 */
package app.charging.station

class BasicStation(stationInfo: StationInfo, connectors: List<ConnectorBase>)
    : StationBase<ConnectorBase>(stationInfo, connectors)
