/*
 * Pairs an identifier instance with its check digit and exposes the two joined.
 */
package app.model

data class EvcoIdInstance(
    val instance: String,
    val checkDigit: String
) {
    /**
     * Computed on each read rather than stored, so equals and copy ignore it.
     */
    val evcoId: String
        get() = "$instance$checkDigit"
}
