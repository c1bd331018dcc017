/*
 * Immutable charging key record holding its identifiers, a display name and a lifecycle status.
 */
package app.model

data class ChargingKey(
    val id: Long,
    val rfid: String,
    val evcoId: String,
    val name: String,
    val status: Status
) {
    enum class Status {
        ACTIVATED, LOCKED, WAITING_FOR_PAYMENT_METHOD, WAITING_FOR_VIN, UNKNOWN
    }
}
