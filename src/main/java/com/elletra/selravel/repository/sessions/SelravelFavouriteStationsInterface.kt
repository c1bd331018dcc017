/*
 * Retrofit interface with suspend HTTP calls for the user's favourite stations. Two paged GET
 * reads share one path, and one of them adds latitude and longitude query parameters. It also has
 * a POST and a DELETE keyed by station id. Moshi unwraps the list reply from an "_embedded" object
 * through the nested DTO and Body classes.
 */
package com.elletra.selravel.repository.sessions

import com.elletra.selravel.UserConnectionPreset
import com.elletra.selravel.model.SelravelChargingStation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@UserConnectionPreset
interface SelravelFavouriteStationsInterface {

    @GET("me/favorite-stations")
    suspend fun getFavouriteStations(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): Response<FavouriteStationsResponseDTO>

    /**
     * Same path as getFavouriteStations; only the added latitude and longitude query parameters
     * set this call apart from the plain paged read.
     */
    @GET("me/favorite-stations")
    suspend fun getNearbyFavouriteStations(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<FavouriteStationsResponseDTO>

    /**
     * The Long fills the {stationId} path segment; with a Unit reply only the status and headers
     * of Response carry information.
     */
    @POST("me/favorite-stations/{stationId}")
    suspend fun addFavouriteStation(@Path("stationId") stationReferenceId: Long): Response<Unit>

    @DELETE("me/favorite-stations/{stationId}")
    suspend fun removeFavouriteStation(@Path("stationId") stationReferenceId: Long): Response<Unit>

    @JsonClass(generateAdapter = true)
    data class FavouriteStationsResponseDTO(
        @Json(name = "_embedded") val body: Body
    ) {

        @JsonClass(generateAdapter = true)
        class Body(
            @Json(name = "favorite_stations") val favoriteStations: List<@JvmSuppressWildcards SelravelChargingStation>
        )
    }
}
