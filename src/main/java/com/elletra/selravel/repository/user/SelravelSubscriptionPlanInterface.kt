/*
 * Declares the Retrofit endpoints for listing subscription plans, reading the caller's active
 * subscription, subscribing to a plan by id and cancelling it, together with the Moshi DTOs that
 * their bodies decode into. The plan list arrives wrapped in an "_embedded" object, and
 * SubscriptionPlansResponseDTO.Body unwraps its "subscription-plans" array. The active
 * subscription embeds a full SubscriptionPlanDTO. Create and cancel return Response<Unit>, so
 * callers learn the outcome only from status and headers, and every call is a suspend function
 * that must run inside a coroutine.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.UserConnectionPreset
import com.elletra.selravel.repository.general.SelravelCountry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@UserConnectionPreset
interface SelravelSubscriptionPlanInterface {

    @GET("subscription-plans")
    suspend fun getSubscriptionPlans(): Response<SubscriptionPlansResponseDTO>

    /**
     * The body type is nullable, so callers need to check body() for null as well as isSuccessful
     * before using a subscription.
     */
    @GET("me/subscriptions/active")
    suspend fun getActiveSubscription(): Response<SubscriptionDTO?>

    /**
     * The id fills the path segment, so a plan id of 7 requests
     * "subscription-plans/7/subscriptions".
     */
    @POST("subscription-plans/{subscriptionPlanId}/subscriptions")
    suspend fun createSubscription(@Path("subscriptionPlanId") subscriptionPlanId: Long): Response<Unit>

    @DELETE("me/subscriptions")
    suspend fun cancelSubscription(): Response<Unit>

    /**
     * Neither "_embedded" nor its "subscription-plans" list is nullable, so a response missing
     * either one fails to decode instead of giving an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionPlansResponseDTO(
        @Json(name = "_embedded") val body: Body
    ) {
        @JsonClass(generateAdapter = true)
        data class Body(
            @Json(name = "subscription-plans") val subscriptionPlans: List<SubscriptionPlanDTO>
        )
    }

    /**
     * Only validTo and targetCountries may be null or absent, and every other key must be present
     * for decoding to succeed.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionPlanDTO(
        @Json(name = "id") val id: Long,
        @Json(name = "localizedNames") val localizedNames: Map<String, String>,
        @Json(name = "localizedDescriptions") val localizedDescriptions: Map<String, String>,
        @Json(name = "duration") val duration: Int,
        @Json(name = "validFrom") val validFrom: OffsetDateTime,
        @Json(name = "validTo") val validTo: OffsetDateTime?,
        @Json(name = "currency") val currency: String,
        @Json(name = "targetCountries") val targetCountries: List<SelravelCountry>?,
        @Json(name = "monthlyPrice") val monthlyPrice: Long,
        @Json(name = "acComponent") val acComponent: SubscriptionPlanPriceComponentDTO,
        @Json(name = "dcComponent") val dcComponent: SubscriptionPlanPriceComponentDTO,
    )

    /**
     * A subscription that has neither expired nor been cancelled decodes with null expiredAt and
     * cancelledAt.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionDTO(
        @Json(name = "id") val id: Long,
        @Json(name = "subscribedAt") val subscribedAt: OffsetDateTime,
        @Json(name = "expiredAt") val expiredAt: OffsetDateTime?,
        @Json(name = "cancelledAt") val cancelledAt: OffsetDateTime?,
        @Json(name = "subscriptionPlan") val subscriptionPlan: SubscriptionPlanDTO
    )

    /**
     * Every field is nullable, so the AC or DC component may leave out any pricing value and
     * consumers must handle null for each one.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionPlanPriceComponentDTO(
        @Json(name = "freeMinutes") val freeMinutes: Int?,
        @Json(name = "parkingTimePrice") val parkingTimePrice: Long?,
        @Json(name = "parkingTimeStepSize") val parkingTimeStepSize: Int?,
        @Json(name = "discountPercent") val discountPercent: Int?,
        @Json(name = "sessionCostLimit") val sessionCostLimit: Long?,
        @Json(name = "energyPrice") val energyPrice: Long?,
    )

}
