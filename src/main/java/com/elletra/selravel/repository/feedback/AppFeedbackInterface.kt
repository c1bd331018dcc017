/*
 * Retrofit POST to the feedback path that sends a message and a metadata string as a JSON body and
 * returns only the HTTP response.
 */
package com.elletra.selravel.repository.feedback

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@UserConnectionPreset
interface AppFeedbackInterface {

    @POST("feedback")
    suspend fun postFeedback(@Body feedback: FeedbackDTO) : Response<Unit>

    /**
     * The property message is sent under the JSON key text.
     */
    @JsonClass(generateAdapter = true)
    data class FeedbackDTO(
        @Json(name = "text") val message: String,
        @Json(name = "metadata") val metadata: String
    )

}
