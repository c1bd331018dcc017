/*
 * Lists the availability states; toConnectorGroupAvailability sorts groups in this same order.
 */
package app.charging.station

enum class Availability {
    AVAILABLE,
    OCCUPIED,
    UNKNOWN
}
