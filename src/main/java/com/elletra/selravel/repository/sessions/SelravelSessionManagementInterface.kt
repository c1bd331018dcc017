/*
 * Retrofit interface for starting and stopping charging sessions. The start call POSTs
 * StartChargingSessionParams as the JSON body and gets back an OngoingChargingSessionReferenceDTO.
 * The stop call POSTs to a path that carries the session id and returns no body.
 */
package com.elletra.selravel.repository.sessions

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@UserConnectionPreset
interface SelravelSessionManagementInterface {

    @POST("charge-sessions")
    suspend fun startChargingSession(
        @Body params: StartChargingSessionParams
    ): Response<OngoingChargingSessionReferenceDTO>

    @POST("charge-sessions/{sessionId}/stop")
    suspend fun stopChargingSession(@Path("sessionId") sessionId: Long): Response<Unit>

    @JsonClass(generateAdapter = true)
    data class StartChargingSessionParams(
        @Json(name = "connectorId") val connectorId: Long,
        @Json(name = "paymentMethodReference") val paymentMethodReference: String
    )

    /**
     * sessionId is nullable, so a start reply can report isStoppable without carrying an id to
     * pass to stopChargingSession.
     */
    @JsonClass(generateAdapter = true)
    data class OngoingChargingSessionReferenceDTO(
        @Json(name = "isStoppable") val isStoppable: Boolean,
        @Json(name = "sessionId") val sessionId: Long?
    )
}
