/*
 * Declares the Retrofit call that fetches bills from the me/bills path and the Moshi models its
 * JSON is read into: a BillsResponse holds an _embedded object, whose bills array holds one
 * BillDTO per bill.
 */
package com.elletra.selravel.repository.bills

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import retrofit2.Response
import retrofit2.http.GET

@UserConnectionPreset
interface SelravelUserBillsInterface {
    @GET("me/bills")
    suspend fun getBills(): Response<BillsResponse>

    @JsonClass(generateAdapter = true)
    data class BillsResponse(
        @Json(name = "_embedded") val embeddedContent: Body
    ) {
        @JsonClass(generateAdapter = true)
        data class Body(
            @Json(name = "bills") val bills: List<BillDTO>
        )
    }

    @JsonClass(generateAdapter = true)
    data class BillDTO(
        @Json(name = "id") val id: Long,
        @Json(name = "date") val date: LocalDate,
        @Json(name = "name") val name: String,
        @Json(name = "price") val price: Double,
        @Json(name = "currency") val currency: String,
        @Json(name = "url") val url: String
    )
}
