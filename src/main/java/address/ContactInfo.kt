/*
 * Groups optional email, phone and web contact values; any may be null.
 */
package address

data class ContactInfo(
    val email: Email?,
    val phone: String?,
    val web: String?,
)
