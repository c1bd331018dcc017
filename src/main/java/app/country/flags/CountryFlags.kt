package app.country.flags

/**
 * Create a [CountryFlagProvider] based on the "CountryFlags.io" service.
 */
fun CountryFlagProvider.Companion.usingCountryFlagsIO(): CountryFlagProvider =
    CountryFlagsIoProvider()
