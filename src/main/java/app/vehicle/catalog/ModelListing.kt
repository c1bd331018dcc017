/*
 * Pairs a catalog model with the variants listed for it.
 */
package app.vehicle.catalog

data class ModelListing(val model: VehicleModel, val variants: List<VehicleVariant>)
