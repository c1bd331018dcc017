/*
 * Declares Retrofit calls for the user's payment methods: adding a method, listing the available
 * methods and posting further details. Both POST calls take a raw RequestBody, and both response
 * types carry the reply as an unparsed raw_response string.
 */
package com.elletra.selravel.repository.payment

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@UserConnectionPreset
interface AdyenAddingInterface {

    @POST("me/payment-methods")
    fun postPaymentMethod(
        @Body body: RequestBody
    ): Call<PaymentMethodResponse>

    @GET("me/payment-methods/available-payment-methods")
    fun getAvailablePaymentMethods(
        @Query("channel", encoded = true) channel: String,
        @Query("shopperLocale", encoded = true) locale: String?
    ): Call<AvailablePaymentMethodsResponse>

    @POST("me/payment-methods/details")
    fun postPaymentDetails(
        @Body body: RequestBody
    ): Call<PaymentMethodResponse>

    @JsonClass(generateAdapter = true)
    data class PaymentMethodResponse(
        @field:Json(name = "is_success") val isSuccess: Boolean,
        @field:Json(name = "is_challenge") val isChallenge: Boolean,
        @field:Json(name = "raw_response") val rawResponse: String,
    )

    @JsonClass(generateAdapter = true)
    data class AvailablePaymentMethodsResponse(
        @field:Json(name = "raw_response") val rawResponse: String,
    )
}
