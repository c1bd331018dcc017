/*
 * Plain Address implementation holding only the five location fields, all nullable.
 */
package address

data class POIAddress(
    override val street: String?,
    override val streetNumber: String?,
    override val city: String?,
    override val zip: String?,
    override val country: Country?,
) : Address
