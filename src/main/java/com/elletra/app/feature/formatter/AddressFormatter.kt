/*
 * Turns an Address into a street line, a single string, or separate lines.
 */
package com.elletra.app.feature.formatter

import address.Address

interface AddressFormatter {

    fun formatAddressLine(address: Address): CharSequence

    fun formatFullAddress(address: Address): CharSequence

    fun formatAddressLines(address: Address): List<String>
}
