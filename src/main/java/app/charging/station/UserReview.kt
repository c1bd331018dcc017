/*
 * One user review with an Int rating and an optional name, picture URL, comment and timestamp.
 */
package app.charging.station

import org.threeten.bp.OffsetDateTime

data class UserReview(
    val userName: String?,
    val userPictureUrl: String?,
    val rating: Int,
    val comment: String?,
    val date: OffsetDateTime?
)
