/*
 * Describes a named place by its center coordinates and spans.
 */
package app.geo

interface Place2 {
    val name: String
    val latitude: Double
    val longitude: Double
    val latitudeSpan: Double
    val longitudeSpan: Double
}
