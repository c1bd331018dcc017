/*
 * Declares the Retrofit calls for listing, registering, renaming, activating and deactivating the
 * user's charging keys under "me/charging-keys". Later calls address a key by the numeric id from
 * ChargingKeyResponse, and VisualIdParameter is the request body for the rename.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.UserConnectionPreset
import com.elletra.selravel.model.SelravelEvcoInstance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@UserConnectionPreset
interface SelravelTalmeMexInterface {

    @GET("me/charging-keys")
    suspend fun getTalmeMex(): Response<List<ChargingKeyResponse>>

    @POST("me/charging-keys")
    suspend fun registerChargingKey(@Body evcoInstance: SelravelEvcoInstance): Response<Unit>

    /**
     * The id fills {id}, and the body is encoded by VisualIdParameter's adapter as {"visualId":
     * ...}.
     */
    @PUT("me/charging-keys/{id}/visual-id")
    suspend fun updateVisualId(@Path("id") id: Long, @Body visualId: VisualIdParameter): Response<Unit>

    @POST("me/charging-keys/{id}/activate")
    suspend fun activateChargingKey(@Path("id") id: Long): Response<Unit>

    @POST("me/charging-keys/{id}/deactivate")
    suspend fun deactivateChargingKey(@Path("id") id: Long): Response<Unit>

    /**
     * The Kotlin property is called name, but it travels under the JSON key "visualId" and may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class VisualIdParameter(
        @Json(name = "visualId") val name: String?
    )

    /**
     * This is a plain class rather than a data class, so two instances with equal fields still
     * compare by identity.
     */
    @JsonClass(generateAdapter = true)
    class ChargingKeyResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "uid") val uid: String,
        @Json(name = "evcoId") val evcoId: String,
        @Json(name = "status") val status: String,
        @Json(name = "visualId") val visualId: String?,
    )
}
