/*
 * Retrofit calls for one charging station, whose id is substituted into the path. postReview sends
 * a rating and postReport sends an issue type, each with an optional comment and a required
 * metadata string as a JSON body. Both return only the HTTP response.
 */
package com.elletra.selravel.repository.feedback

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@UserConnectionPreset
interface StationRatingInterface {

    @POST("me/charging-stations/{stationId}/review")
    suspend fun postReview(@Path("stationId") stationId: Long, @Body feedback: ReviewPostDTO) : Response<Unit>

    @JsonClass(generateAdapter = true)
    data class ReviewPostDTO(
        @Json(name = "rating") val rating: Int,
        @Json(name = "comment") val comment: String?,
        @Json(name = "metadata") val metadata: String
    )

    @POST("me/charging-stations/{stationId}/issue")
    suspend fun postReport(@Path("stationId") stationId: Long, @Body feedback: ReportPostDTO) : Response<Unit>

    /**
     * The issue type is sent under the JSON key type but is held in ratingType.
     */
    @JsonClass(generateAdapter = true)
    data class ReportPostDTO(
        @Json(name = "type") val ratingType: Int,
        @Json(name = "comment") val comment: String?,
        @Json(name = "metadata") val metadata: String
    )

}
