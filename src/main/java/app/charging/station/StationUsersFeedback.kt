package app.charging.station

/**
 * Collection of station user reviews
 * - average - average value
 * - reviews - collected reviews
 */
data class StationUsersFeedback(
    val average: Float,
    val reviews: List<UserReview>
)
