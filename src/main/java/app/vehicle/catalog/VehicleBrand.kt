/*
 * Catalog brand with a numeric id and name, used by listings and specs.
 */
package app.vehicle.catalog

data class VehicleBrand(val id: Long, val name: String)
