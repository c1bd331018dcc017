package app.vehicle.catalog

/**
 * Represents an EV that the user has marked as being theirs
 */
data class Vehicle(
    val id: Long,
    val spec: VehicleSpec,
    val vin: String?,
    val nickname: String?,
    val year: Int?,
    val color: String?,
    /**
     * URL for a photo of the car
     */
    val photoURL: String?,
) {
    /** The photo URL, falling back to the model's default picture */
    val photoUrlOrDefault get() = photoURL ?: spec.model.defaultPicUrl
}
