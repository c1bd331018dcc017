package com.elletra.selravel.repository.user

import address.UserAddress

/**
 * Turns the app's address into the wire address; the country is sent as its code.
 */
object SelravelUserAddressMapper {
    /**
     * Fields are passed in constructor order. A null country gives a null country code.
     */
    fun map(address: UserAddress) = SelravelUserAddress(
        address.firstName,
        address.lastName,
        address.street,
        address.streetNumber,
        address.zip,
        address.city,
        address.country?.code,
        address.companyName
    )
}

/**
 * Shorthand for the mapper, for use on any UserAddress.
 */
fun UserAddress.mapToSelravel() = SelravelUserAddressMapper.map(this)
