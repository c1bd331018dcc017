/*
 * User profile record in which only email and evcoId are required and every other field may be
 * null.
 */
package app.model

import address.Email
import address.UserAddress
import org.threeten.bp.OffsetDateTime

data class UserDetails(
    val email: Email,
    val evcoId: String,
    val firstName: String?,
    val lastName: String?,
    val deliveryAddress: UserAddress?,
    val billingAddress: UserAddress?,
    val phone: String?,
    val lastReviewDate: OffsetDateTime?,
    val userSharingOemData: Boolean?,
    val vatNumber: String?,
    val profilePictureUrl: String?
) {

    /**
     * A present first name is followed by one space. For example, "Anna" and "Smith" give "Anna
     * Smith", a last name of only "Smith" gives "Smith", and two nulls give null.
     */
    val fullName: String?
        get() = if (firstName != null || lastName != null) {
            (firstName?.plus(" ") ?: "") + (lastName ?: "")
        } else null
}
