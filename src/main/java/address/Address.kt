/*
 * Nullable address fields implemented by both POIAddress and UserAddress.
 */
package address

interface Address {
    val street: String?
    val streetNumber: String?
    val city: String?
    val zip: String?
    val country: Country?
}
