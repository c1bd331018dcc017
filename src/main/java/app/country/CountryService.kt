package app.country

import address.Country

interface CountryService {

    suspend fun getAllCountriesAvailableForAddress(): List<Country>

    /**
     * Empty companion lets factories like usingSelravel attach as extensions.
     */
    companion object
}
