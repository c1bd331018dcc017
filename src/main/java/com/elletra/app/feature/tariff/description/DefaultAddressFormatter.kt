/*
 * Builds address text from trimmed Address fields, sharing one street-line rule across the
 * single-line, full-string and multi-line forms. An address without a street gives an empty street
 * line, which the other two forms then leave out.
 */
package com.elletra.app.feature.tariff.description

import address.Address
import address.UserAddress
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.utils.LocaleProvider

class DefaultAddressFormatter(
    private val userLocaleProvider: LocaleProvider
) : AddressFormatter {

    override fun formatAddressLine(address: Address): CharSequence {
        val street = address.street?.trim()
        val streetNumber = address.streetNumber?.trim()
        // In these countries the street number comes before the street name
        val gbOrIe = address.country?.code in setOf("GB", "IE")
        // Branch order matters: a blank street yields an empty line even when a number exists, and
        // a blank number yields the street alone. Example: street "High St", number "5" gives "5
        // High St" for GB and "High St 5" elsewhere.
        return when {
            street.isNullOrBlank() -> ""
            streetNumber.isNullOrBlank() -> street
            gbOrIe -> "$streetNumber $street"
            else -> "$street $streetNumber"
        }
    }

    override fun formatFullAddress(address: Address): CharSequence {
        val zip = address.zip?.trim()?.let { "$it " }.orEmpty()
        val city = address.city?.trim()?.let { "$it " }.orEmpty()
        val country = address.country?.name?.trim()?.let { "$it " }.orEmpty()
        val streetLine = formatAddressLine(address)
        // Each of zip, city and country carries its own trailing space, so a non-empty result ends
        // with a space, e.g. "High St 5. 12345 Town Land ".
        return if (streetLine.isBlank()) "$zip$city$country" else "$streetLine. $zip$city$country"
    }

    override fun formatAddressLines(address: Address): List<String> = buildList {
        if (address is UserAddress) {
            val firstName = address.firstName
            val lastName = address.lastName
            val fullName = when {
                // Names are trimmed only when both are present; a single name is added exactly as
                // given.
                firstName != null && lastName != null -> "${firstName.trim()} ${lastName.trim()}"
                lastName != null -> lastName
                firstName != null -> firstName
                else -> null
            }
            fullName?.let(::add)
        }

        val streetLine = formatAddressLine(address)
        if (streetLine.isNotBlank()) {
            add(streetLine.toString())
        }

        val zip = address.zip?.trim()?.let { "$it " }
        val city = address.city?.trim()?.let { "$it " }
        val cityLine = listOfNotNull(zip, city).joinToString(separator = "").takeUnless(String::isBlank)
        if (cityLine != null) {
            add(cityLine)
        }

        // Unlike formatFullAddress, this uses the country name localized to the user's locale, and
        // the trailing space stays in the added line.
        val countryName = address.country?.localize(userLocaleProvider.locale)?.name?.let { "$it " }
        if (!countryName.isNullOrBlank()) {
            add(countryName)
        }
    }
}
