/*
 * Declares the catalog endpoint and the three nested shapes it returns, brand to model to variant.
 * Moshi parses each shape through the adapter named after its class.
 */
package com.elletra.selravel.repository.vehicle

import com.elletra.selravel.ClientConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit service for the vehicle catalog: every brand with its models and their variants.
 */
@ClientConnectionPreset
interface SelravelStaticVehicleInterface {

    /**
     * Returns the list of brands. Because the result is wrapped in Response, an HTTP error status
     * does not throw; callers must check the status and body themselves.
     */
    @GET("vehicle-brands")
    suspend fun getConnectors(): Response<List<SelravelBrandListing>>
}

@JsonClass(generateAdapter = true)
data class SelravelBrandListing(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "models") val models: List<SelravelModelListing>
)

@JsonClass(generateAdapter = true)
data class SelravelModelListing(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "defaultPicUrl") val defaultPicUrl: String?,
    @Json(name = "variants") val variants: List<SelravelVehicleVariant>
)

/**
 * A null connectorTypeIds is distinct from an empty list, and the adapter passes either through
 * unchanged.
 */
@JsonClass(generateAdapter = true)
data class SelravelVehicleVariant(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "connectorTypeIds") val connectorTypeIds: List<Long>?
)
