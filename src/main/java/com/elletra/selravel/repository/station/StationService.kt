/*
 * Declares Retrofit suspend calls for station data. Each call returns the raw Response, so callers
 * must check the status and the nullable body themselves.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.model.SelravelChargingStation
import com.elletra.selravel.model.SelravelStationFilters
import com.elletra.selravel.model.SelravelStationPreview
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StationService {

    /**
     * Fetch a list of station previews with a set of search filters.
     */
    @POST("map-charging-stations")
    suspend fun mapChargingStations(@Body filters: SelravelStationFilters): Response<List<SelravelStationPreview>>

    /**
     * This path is spelled "chargingstations" without a hyphen, unlike the other station routes
     * here.
     */
    @GET("chargingstations/{id}")
    suspend fun getChargingStation(@Path("id") id: Long): Response<SelravelChargingStation>

    /**
     * Sends apiIdentifier as a query parameter and expects a connector id paired with its station
     * id.
     */
    @GET("internal/connectors/get-by-api-identifier")
    suspend fun getConnectorByApiIdentifier(@Query("apiIdentifier") apiIdentifier: String): Response<SelravelConnectorStationIDs>

    /**
     * encoded = true stops Retrofit from URL-encoding ids, so callers must format and escape the
     * string themselves.
     */
    @GET("charging-stations-by-ids")
    suspend fun getStationsByIds(@Query("ids", encoded = true) ids: String): Response<StationListResponse>
}
