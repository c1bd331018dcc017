package app.vehicle.catalog

/**
 * Represents a make of car that exists, i.e. in the catalog
 */
data class VehicleSpec(
    val brand: VehicleBrand,
    val model: VehicleModel,
    val variant: VehicleVariant,
)
