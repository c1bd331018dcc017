/*
 * Shape of one row from getAllSpecs: a brand, one of its models and one variant of that model.
 * Impl is a data class, so equality and hashing compare all seven fields.
 */
package com.elletra.vehicle.database

/*convenience type of a joined row (brand+model+variant)*/
interface VehicleSpecRow {
    val brandId: Long

    val brandName: String

    val modelId: Long

    val modelName: String

    val modelPicUrl: String?

    val variantId: Long

    val variantName: String

    data class Impl(
        override val brandId: Long,
        override val brandName: String,
        override val modelId: Long,
        override val modelName: String,
        override val modelPicUrl: String?,
        override val variantId: Long,
        override val variantName: String
    ) : VehicleSpecRow {
        /**
         * The labels read GetAllSpecs.Impl and modelPicURL rather than the type and property
         * names; trimMargin removes each line's indent up to the bar.
         */
        override fun toString(): String {
            return """
    |GetAllSpecs.Impl [
    |  brandId: $brandId
    |  brandName: $brandName
    |  modelId: $modelId
    |  modelName: $modelName
    |  modelPicURL: $modelPicUrl
    |  variantId: $variantId
    |  variantName: $variantName
    |]
    """.trimMargin()
        }
    }
}
