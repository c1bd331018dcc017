/*
 * Address plus first name, last name and company name; every field may be null.
 */
package address

data class UserAddress(
    val firstName: String?,
    val lastName: String?,
    override val street: String?,
    override val streetNumber: String?,
    override val city: String?,
    override val zip: String?,
    override val country: Country?,
    val companyName: String?,
) : Address
