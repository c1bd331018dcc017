/*
 * Gets the repository's countries and returns each one localized to the user's current locale.
 */
package app.country

import address.Country
import app.country.flags.CountryFlagProvider
import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.utils.LocaleProvider

open class LocalizedCountryService(
    private val userLocaleProvider: LocaleProvider,
    private val countryRepository: CountryRepository,
    private val countryFlagProvider: CountryFlagProvider,
    private val dialCodeProvider: DialCodeFactory,
) : CountryService {

    override suspend fun getAllCountriesAvailableForAddress(): List<Country> {
        // The locale is read once per call, so every country in one result uses the same locale.
        val locale = userLocaleProvider.locale
        return countryRepository.getAvailableCountryList().map { it.localize(locale) }
    }
}
