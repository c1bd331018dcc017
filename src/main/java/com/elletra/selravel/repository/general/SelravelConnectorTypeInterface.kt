/*
 * Declares a Retrofit suspend call that fetches the list of connector types. The call returns the
 * whole Response, so callers can check the HTTP status before reading the decoded list.
 */
package com.elletra.selravel.repository.general

import com.elletra.selravel.ClientConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.GET

@ClientConnectionPreset
interface SelravelConnectorTypeInterface {
    @GET("connector-types")
    suspend fun fetchConnectorTypes(): Response<List<SelravelConnectorType>>

    @JsonClass(generateAdapter = true)
    data class SelravelConnectorType(
        @field:Json(name = "id") val id: Long,
        @field:Json(name = "name") val name: String,
        @field:Json(name = "iconUrl") val iconUrl: String?,
    )
}
