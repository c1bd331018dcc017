/*
 * Pairs a brand with its models, each listing its own variants.
 */
package app.vehicle.catalog

data class BrandListing(val brand: VehicleBrand, val models: List<ModelListing>)
