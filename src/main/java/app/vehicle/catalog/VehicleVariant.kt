package app.vehicle.catalog

/**
 * Represents a particular trim/engine/etc version of a model
 */
data class VehicleVariant(
    val id: Long,
    val name: String,
    val connectorTypeIds: List<Long>,
)
