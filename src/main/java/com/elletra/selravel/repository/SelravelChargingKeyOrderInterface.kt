/*
 * Declares two Retrofit calls for charging key orders and the JSON shapes they carry:
 * listOrderItems returns ItemListingDTO values, and submitRfidOrder sends an OrderDTO that nests
 * OrderItemDTO lines.
 */
package com.elletra.selravel.repository

import com.elletra.selravel.UserConnectionPreset
import com.elletra.selravel.repository.user.SelravelUserAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@UserConnectionPreset
interface SelravelChargingKeyOrderInterface {
    /**
     * Response<Unit> keeps the status and headers but parses no body, and an HTTP error status
     * comes back as a value rather than an exception, so callers must check it.
     */
    @POST("me/rfid-orders")
    suspend fun submitRfidOrder(
        @Body body: OrderDTO,
    ): Response<Unit>

    @GET("order-items")
    suspend fun listOrderItems(): Response<List<ItemListingDTO>>

    /**
     * The wire key "currency" maps to currencyCode, and imageUrl is the only field that may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class ItemListingDTO(
        @Json(name = "id") val id: Long,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "price") val price: Long,
        @Json(name = "currency") val currencyCode: String,
        @Json(name = "imageUrl") val imageUrl: String?,
    )

    /**
     * The wire keys "order" and "paymentMethod" map to items and paymentMethodReference, and
     * billingAddress is the only field that may be null.
     */
    @JsonClass(generateAdapter = true)
    data class OrderDTO(
        @Json(name = "order") val items: List<OrderItemDTO>,
        @Json(name = "paymentMethod") val paymentMethodReference: String,
        @Json(name = "deliveryAddress") val deliveryAddress: SelravelUserAddress,
        @Json(name = "billingAddress") val billingAddress: SelravelUserAddress?,
        @Json(name = "termsAccepted") val termsAccepted: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class OrderItemDTO(
        @Json(name = "itemType") val itemType: String,
        @Json(name = "quantity") val quantity: Long,
    )
}
