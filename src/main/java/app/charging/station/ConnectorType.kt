/*
 * Pairs a connector type id with its name.
 */
package app.charging.station

data class ConnectorType(
    val id: Long,
    val name: String
)
