/*
 * Builds a flag image URL from a country code.
 */
package app.country.flags

import java.util.Locale

/**
 * Implementation based on the "CountryFlags.io" provider.
 */
internal class CountryFlagsIoProvider : CountryFlagProvider {

    override fun getFlagUrl(countryCode: String): String {
        // Locale.ROOT keeps lowercasing independent of the device locale, so "DE" always becomes
        // "de".
        val lowerCaseCountry = countryCode.lowercase(Locale.ROOT)
        return "https://www.countryflags.io/$lowerCaseCountry/flat/64.png"
    }
}
