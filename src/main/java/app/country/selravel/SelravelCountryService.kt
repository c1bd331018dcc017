package app.country.selravel

import app.country.LocalizedCountryService
import app.country.flags.CountryFlagProvider
import com.elletra.country.dialcode.DialCodeFactory
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.general.SelravelCountryApi
import com.elletra.utils.LocaleProvider

/**
 * Selravel-based [CountryService] implementation.
 */
internal class SelravelCountryService(
    selravelClient: SelravelOAuthClient,
    userLocaleProvider: LocaleProvider,
    countryFlagProvider: CountryFlagProvider,
    dialCodeProvider: DialCodeFactory,
) : LocalizedCountryService(
    userLocaleProvider = userLocaleProvider,
    countryRepository = SelravelCountryRepository(
        interfaceWrapper = selravelClient.getSelravelClient()
            .createService(SelravelCountryApi::class),
    ),
    countryFlagProvider = countryFlagProvider,
    dialCodeProvider = dialCodeProvider,
)
