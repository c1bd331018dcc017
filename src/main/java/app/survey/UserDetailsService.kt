/*
 * Writes profile changes through a user repository and, after most edits, fetches the user's
 * details again and pushes them into a conflated broadcast channel. Observers collect
 * userDetailsFlow and see the newest pushed details, with nothing emitted before the first
 * refresh. Profile pictures are read and encoded on the IO dispatcher before upload.
 */
package app.survey

import address.UserAddress
import app.model.UserDetails
import com.elletra.utils.ByteArrayEncoder
import java.io.InputStream
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.OffsetDateTime

class UserDetailsService(private val userRepository: UserRepository, private val base64Encoder: ByteArrayEncoder) {

    /**
     * Conflated, so only the newest details are kept: a slow collector skips intermediate states
     * and a late one starts from the latest value.
     */
    private val userDetailsChannel = ConflatedBroadcastChannel<UserDetails>()
    val userDetailsFlow: Flow<UserDetails> = userDetailsChannel.asFlow()

    suspend fun editOEMDataSharing(isSharingOEMData: Boolean) {
        userRepository.editOEMDataSharing(isSharingOEMData)
        refreshUserDetails()
    }

    suspend fun editUserAddress(street: String, streetNumber: String, postalCode: String) {
        // No refresh follows this edit, so userDetailsFlow keeps the old details until another
        // call refreshes.
        userRepository.editUserAddress(street, streetNumber, postalCode)
    }

    suspend fun editPhoneNumber(phoneNumber: String) {
        userRepository.editPhoneNumber(phoneNumber)
        refreshUserDetails()
    }

    suspend fun editUserBillingData(address: UserAddress) {
        userRepository.editUserBillingData(address)
        refreshUserDetails()
    }

    suspend fun editUserDeliveryData(address: UserAddress) {
        userRepository.editUserDeliveryData(address)
        refreshUserDetails()
    }

    suspend fun editUserNames(firstName: String, lastName: String) {
        userRepository.editUserNames(firstName, lastName)
        refreshUserDetails()
    }

    suspend fun refreshUserDetails() {
        userDetailsChannel.offer(
                userRepository.getUserDetails()
        )
    }

    suspend fun updateNPSSurveyAnsweredDate(updatedAt: OffsetDateTime) {
        userRepository.updateNPSSurveyAnsweredDate(updatedAt)
        refreshUserDetails()
    }

    suspend fun updateProfilePicture(byteArrayInputStream: InputStream) {
        withContext(Dispatchers.IO) {
            // The whole stream is read into memory; if reading or encoding throws, the stream is
            // not closed here and no upload or refresh happens.
            val encodedBytes = base64Encoder.encode(byteArrayInputStream.readBytes())
            // The stream is closed before the upload starts.
            byteArrayInputStream.close()
            userRepository.uploadProfilePicture(encodedBytes)
        }
        refreshUserDetails()
    }

    companion object

}
