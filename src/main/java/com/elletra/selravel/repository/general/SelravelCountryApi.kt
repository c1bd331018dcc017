/*
 * A Retrofit suspend call that loads the country list, and the Response wrapper lets callers check
 * the HTTP status first.
 */
package com.elletra.selravel.repository.general

import com.elletra.selravel.ClientConnectionPreset
import retrofit2.Response
import retrofit2.http.GET

@ClientConnectionPreset
interface SelravelCountryApi {
    @GET("countries")
    suspend fun fetchCountries(): Response<List<SelravelCountry>>
}
