/*
 * Sealed base for the connector variants; typeId is only a constructor parameter and is not kept
 * as a property.
 */
package app.charging.station

sealed class ConnectorBase(
    val id: Long,
    val type: String?,
    typeId: Long,
    val name: String,
    val description: String?,
    val power: Float?
)
