/*
 * Declares the suspending operations the details service uses to change and fetch the stored user;
 * each implementation decides how these map onto its backend.
 */
package app.survey

import address.UserAddress
import app.model.UserDetails
import org.threeten.bp.OffsetDateTime

interface UserRepository {
    suspend fun editOEMDataSharing(allow: Boolean)
    suspend fun editUserAddress(street: String, streetNumber: String, postalCode: String)
    suspend fun editPhoneNumber(phoneNumber: String)
    suspend fun editUserBillingData(address: UserAddress)
    suspend fun editUserDeliveryData(address: UserAddress)
    /**
     * Names are nullable here, though the service always passes non-null strings.
     */
    suspend fun editUserNames(firstName: String?, lastName: String?)
    suspend fun getUserDetails(): UserDetails
    suspend fun updateNPSSurveyAnsweredDate(updatedAt: OffsetDateTime)
    suspend fun uploadProfilePicture(encodedBytes: String)
}
