/*
 * Sealed base pairing StationInfo with a connector list typed by T; stationId is read from
 * stationInfo each time it is accessed.
 */
package app.charging.station

sealed class StationBase<T : ConnectorBase> (
    val stationInfo: StationInfo,
    val connectors: List<T>
) {
    val stationId: Long get() = stationInfo.id
}
