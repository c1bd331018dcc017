/*
 * Contract for suspending retrieval of the countries available for addresses.
 */
package app.country

import address.Country

interface CountryRepository {

    suspend fun getAvailableCountryList(): List<Country>
}
