package app.vehicle.catalog

/**
 * A model in the vehicle catalog; the picture URL may be absent.
 */
data class VehicleModel(
    val id: Long,
    val name: String,
    /** URL of a default picture for this model */
    val defaultPicUrl: String?,
)
