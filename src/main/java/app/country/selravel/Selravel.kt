package app.country.selravel

import app.country.CountryService
import app.country.flags.CountryFlagProvider
import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.utils.LocaleProvider

/**
 * Create a **Selravel** based [CountryService] that lists all available countries given the desired
 * localized entity [Country.countryName].
 */
fun CountryService.Companion.usingSelravel(
    selravelClient: SelravelOAuthClient,
    userLocaleProvider: LocaleProvider,
    countryFlagProvider: CountryFlagProvider,
    dialCodeProvider: DialCodeFactory,
): CountryService = SelravelCountryService(
    selravelClient = selravelClient,
    userLocaleProvider = userLocaleProvider,
    countryFlagProvider = countryFlagProvider,
    dialCodeProvider = dialCodeProvider
)
