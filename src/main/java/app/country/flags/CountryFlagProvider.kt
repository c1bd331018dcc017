package app.country.flags

/**
 * Note that [countryCode] is expected to be an alpha-2 country code.
 */
interface CountryFlagProvider {

    /**
     * Obtain the associated FlagURL based on the provided country code.
     *
     * @param countryCode The preformatted country code
     * @return url on which country flag is located
     */
    fun getFlagUrl(countryCode: String): String

    /**
     * Empty companion so factories such as usingCountryFlagsIO can be added as extensions.
     */
    companion object
}
