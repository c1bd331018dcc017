/*
 * Full station view: StatusConnector list plus overall availability, usage info and user feedback.
 */
package app.charging.station

class StationDetails(
    stationInfo: StationInfo,
    connectors: List<StatusConnector>,
    val availability: Availability,
    val stationUsageInfo: StationUsageInfo,
    val userFeedback: StationUsersFeedback
)
    : StationBase<StatusConnector>(stationInfo, connectors)
