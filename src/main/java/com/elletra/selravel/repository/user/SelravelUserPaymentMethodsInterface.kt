/*
 * Declares Retrofit suspend calls for the current user's payment methods under
 * "me/payment-methods": list them, mark one as default, and delete one by id. It also holds the
 * Moshi DTOs for the request body and the list items. Each call returns Response, so a non-2xx
 * status arrives as a value for the caller to check rather than as an exception.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

@UserConnectionPreset
interface SelravelUserPaymentMethodsInterface {
    @GET("me/payment-methods")
    suspend fun getPaymentMethods(
    ): Response<List<PaymentMethodResponse>>

    @PUT("me/payment-methods/default")
    suspend fun setDefaultPaymentMethod(
        @Body paymentMethodId: PaymentMethodIdDTO
    ): Response<Unit>

    @DELETE("me/payment-methods/{id}")
    suspend fun deletePaymentMethod(
        @Path("id") id: Long
    ): Response<Unit>

    /**
     * Sent as the PUT body, this serialises to {"paymentMethodId": 42} for id 42.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentMethodIdDTO(
        @field:Json(name = "paymentMethodId")
        val paymentMethodId: Long,
    )

    @JsonClass(generateAdapter = true)
    data class PaymentMethodResponse(
        @property:Json(name = "id")
        val id: Long,
        @property:Json(name = "type")
        val type: String,
        @property:Json(name = "recurring_detail_reference")
        val reference: String,
        @property:Json(name = "number")
        val number: String?,
        @property:Json(name = "valid_until")
        val validUntil: String?,
        @property:Json(name = "isDefault")
        val isDefault: Boolean = true
    )
}
