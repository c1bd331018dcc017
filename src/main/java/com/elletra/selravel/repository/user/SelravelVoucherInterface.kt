package com.elletra.selravel.repository.user

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for the user's credit and the vouchers that add to it.
 */
@UserConnectionPreset
interface SelravelVoucherInterface {

    /**
     * Sent with the user connection preset, like every call here.
     */
    @GET("me/credit")
    suspend fun getUserCredit(): Response<SelravelUserCredit>

    /**
     * There is no body to read, so success shows only in the HTTP status.
     */
    @POST("me/vouchers")
    suspend fun redeemVoucher(@Body params: SelravelVoucherRedeemParams): Response<Unit>

    @JsonClass(generateAdapter = true)
    data class SelravelVoucherRedeemParams(@Json(name = "code") val code: String)

    /**
     * Both fields may be absent; the repository reads them as EUR and 0.0 then.
     */
    @JsonClass(generateAdapter = true)
    data class SelravelUserCredit(
        @Json(name = "currency") val currency: String?,
        @Json(name = "amount") val amount: Double?
    )
}
