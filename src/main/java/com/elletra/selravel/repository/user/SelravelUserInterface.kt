/*
 * Declares the Retrofit calls for the signed-in user's profile under me/user-profile, together
 * with the Moshi-mapped bodies those calls read and write. Each call is a suspend function that
 * returns a Retrofit Response, so callers check the status and unwrap the body themselves. Update
 * calls return Response<Unit> and report only the outcome. Reads decode into SelravelUserDetails,
 * SelravelAccountData, SelravelSecurityInfo or PhotoURLDTO, and writes send one of the nested
 * parameter classes. Keys on the wire come from the @Json names, not from the Kotlin property
 * names.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

@UserConnectionPreset
interface SelravelUserInterface {

    @GET("me/user-profile")
    suspend fun getUserDetails(): Response<SelravelUserDetails>

    @PUT("me/user-profile/oem-data-sharing")
    suspend fun updateOemDataSharing(@Body params: UpdateOEMDataSharingParameters): Response<Unit>

    @PUT("me/user-profile/survey-answered")
    suspend fun updateSurveyData(@Body params: UpdateSurveyDataParameters): Response<Unit>

    @GET("me/user-profile/security-info")
    suspend fun getSecurityInfo(): Response<SelravelSecurityInfo>

    /**
     * Same path as getUserDetails, read into the smaller SelravelAccountData shape; keys missing
     * from that class are skipped when reading.
     */
    @GET("me/user-profile")
    suspend fun getAccountData(): Response<SelravelAccountData>

    @PUT("me/user-profile/account-data")
    suspend fun updateAccountData(@Body accountData: SelravelAccountData): Response<Unit>

    /**
     * The image travels inside the JSON body as the string held by PhotoParam, not as a multipart
     * part.
     */
    @POST("me/user-profile/image")
    suspend fun uploadPhoto(@Body photo: PhotoParam): Response<Unit>

    @GET("me/user-profile/image")
    suspend fun getPhotoUrl(): Response<PhotoURLDTO>

    @PUT("me/user-profile/passwords")
    suspend fun changePassword(@Body body: ChangePasswordDTO): Response<Unit>

    @PUT("me/user-profile/billing-data")
    suspend fun updateBillingAddress(@Body params: BillingAddressParams): Response<Unit>

    @PUT("me/user-profile/delivery-data")
    suspend fun updateDeliveryAddress(@Body params: DeliveryAddressParams): Response<Unit>

    /**
     * Both address parameter classes wrap the address in a one-key object, so the body looks like
     * {"billingAddress": {...}} or {"deliveryAddress": {...}}.
     */
    @JsonClass(generateAdapter = true)
    data class BillingAddressParams(@Json(name = "billingAddress") val billingAddress: SelravelUserAddress)

    @JsonClass(generateAdapter = true)
    data class DeliveryAddressParams(@Json(name = "deliveryAddress") val deliveryAddress: SelravelUserAddress)

    /**
     * The current password goes under current_password, and the new one is sent twice, as first
     * and second inside plainPassword.
     */
    @JsonClass(generateAdapter = true)
    data class ChangePasswordDTO(@Json(name = "current_password") val currentPassword: String,
                                 @Json(name = "plainPassword") val plainPassword: NewPassDTO) {

        @JsonClass(generateAdapter = true)
        class NewPassDTO(@Json(name = "first") val first: String,
                         @Json(name = "second") val second: String)
    }

    /**
     * Reading and uploading share the key image: here it is read back as a URL, while PhotoParam
     * sends the photo data under that key.
     */
    @JsonClass(generateAdapter = true)
    data class PhotoURLDTO(@Json(name = "image") val photoUrl: String)

    @JsonClass(generateAdapter = true)
    data class PhotoParam(@Json(name = "image") val base64Photo: String)

    @JsonClass(generateAdapter = true)
    data class SelravelAccountData(@Json(name = "email") val email: String,
                                 @Json(name = "locale") val locale: String,
                                 @Json(name = "phone") val phone: String?,
                                 @Json(name = "firstName") val firstName: String?,
                                 @Json(name = "lastName") val lastName: String?,
                                 @Json(name = "vatNumber") val vatNumber: String?,
                                 @Transient private val subscribeToNewsLetter: Boolean = false) {

        @Json(name = "newsletterSubscribedAt")
        @Transient
        private var newsletterSubscribedAt: String? = null

        /**
         * The outgoing receiveNewsletter value mirrors the constructor flag subscribeToNewsLetter,
         * which defaults to false, so a caller that omits the flag reports no subscription.
         */
        @Json(name = "receiveNewsletter")
        private val receiveNewsLetter: Boolean
            get() = subscribeToNewsLetter

        init {
            // only reads the field, has no effect
            if (!subscribeToNewsLetter) {
                newsletterSubscribedAt
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class SelravelSecurityInfo(@Json(name = "evcoId") val evcoId: String)

    /**
     * Decoded from the same me/user-profile response as SelravelAccountData, but it also carries
     * both addresses, the survey time and the OEM sharing flag. Email is the only non-nullable
     * field, and oemDataSharing falls back to 0 when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class SelravelUserDetails(@Json(name = "email") val email: String,
                                 @Json(name = "firstName") val firstName: String?,
                                 @Json(name = "lastName") val lastName: String?,
                                 @Json(name = "deliveryAddress") val deliveryAddress: SelravelUserAddress?,
                                 @Json(name = "billingAddress") val billingAddress: SelravelUserAddress?,
                                 @Json(name = "phone") val phone: String?,
                                 @Json(name = "surveyAnswered") val surveyAnswered: OffsetDateTime?,
                                 @Json(name = "oemDataSharing") val oemDataSharing: Int? = 0,
                                 @Json(name = "vatNumber") val vatNumber:String?) {
        /**
         * True only when oemDataSharing is exactly 1; null, 0 or any other number, for example 2,
         * give false.
         */
        fun isOemDataSharingEnabled(): Boolean {
            return oemDataSharing != null && oemDataSharing == 1
        }

    }

    /**
     * The timestamp sent here is the value that getUserDetails later returns as surveyAnswered.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateSurveyDataParameters(@Json(name = "surveyAnswered") val surveyAnswered: OffsetDateTime)

    /**
     * Sent as a JSON boolean, while SelravelUserDetails reads oemDataSharing back as a number.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateOEMDataSharingParameters(@Json(name = "oemDataSharing") val isOEMSharingEnabled: Boolean)
}
