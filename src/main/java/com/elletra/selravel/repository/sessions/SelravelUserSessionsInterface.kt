package com.elletra.selravel.repository.sessions

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import retrofit2.Response
import retrofit2.http.GET

/**
 * The interface for a service that provides access to the sessions, so the user can check
 * his previous charges
 *
 */
@UserConnectionPreset
interface SelravelUserSessionsInterface {
    /**
     * Get the list of sessions
     *
     */
    @GET("me/charge-sessions")
    suspend fun getChargingSessions(): Response<ChargingSessionsResponse>


    /**
     * Wrapper for the HAL response
     *
     * @property embeddedContent HAL wrapper body
     */
    @JsonClass(generateAdapter = true)
    data class ChargingSessionsResponse(
        @Json(name = "_embedded") val embeddedContent: Body
    ) {

        /**
         * Body HAL call
         *
         * @property chargingSessions the list of the [ChargingSessionDTO]
         */
        @JsonClass(generateAdapter = true)
        data class Body(
            @Json(name = "charge-sessions") val chargingSessions: List<ChargingSessionDTO>
        )
    }

    /**
     * Charging session DTO
     *
     * @property sessionStartDate The Start date in the Local Time Zone
     * @property sessionStartTime the Start time int the Local Time Zone
     * @property sessionEndTime int the Local Time Zone
     * @property sessionEndDate the end date in the local time zone
     * @property costAmount the amount of money charged in the session
     * @property costCurrency the currency ISO code
     * @property timeCharged how much time the station have charged the vehicle
     * @property energyConsumed the amount of energy transferred
     * @property address the location address if any
     * @property stationId the identification of the station
     * @property connectorEvseId the identification of the connector
     */
    @JsonClass(generateAdapter = true)
    data class ChargingSessionDTO(
        @Json(name = "sessionStartDate") val sessionStartDate: LocalDate,
        @Json(name = "sessionStartTime") val sessionStartTime: LocalTime,
        @Json(name = "sessionEndTime") val sessionEndTime: LocalTime,
        @Json(name = "sessionEndDate") val sessionEndDate: LocalDate,
        @Json(name = "costAmount") val costAmount: String?,
        @Json(name = "costCurrency") val costCurrency: String?,
        @Json(name = "timeCharged") val timeCharged: Float?,
        @Json(name = "energyConsumed") val energyConsumed: Float?,
        @Json(name = "address") val address: String?,
        @Json(name = "stationId") val stationId: Long?,
        @Json(name = "connectorId") val connectorEvseId: String?,
    )
}
