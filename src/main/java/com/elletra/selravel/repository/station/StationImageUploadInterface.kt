/*
 * Retrofit endpoint that posts a station image as a JSON body to charging-stations/{id}/image and
 * returns only the HTTP response.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@UserConnectionPreset
interface StationImageUploadInterface {
    @POST("charging-stations/{id}/image")
    suspend fun uploadImage(@Path("id") stationId: Long, @Body photoBody: PhotoBodyDTO): Response<Unit>

    /**
     * Serialized as {"image": ...}; the string is sent exactly as the caller supplies it.
     */
    @JsonClass(generateAdapter = true)
    data class PhotoBodyDTO(@Json(name = "image") val base64Image: String)
}
