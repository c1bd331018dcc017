/*
 * One summary row counting how many connectors with the same name share one status.
 */
package app.charging.station

class ConnectorGroupAvailability(
    val typeName: String,
    val count: Int,
    val status: Availability
)
