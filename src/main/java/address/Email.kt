/*
 * Wraps a plain email string; the constructor applies no validation.
 */
package address

data class Email(
    val value: String,
)
