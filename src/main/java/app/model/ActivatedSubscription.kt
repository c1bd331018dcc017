package app.model

import org.threeten.bp.j_2

/**
 * Expiration and cancellation dates are nullable; the subscribe date is always set.
 */
data class ActivatedSubscription(
    val id: Long,
    val subscribeDate: j_2,
    val expirationDate: j_2?,
    val cancellationDate: j_2?,
    val plan: SubscriptionPlan
)
