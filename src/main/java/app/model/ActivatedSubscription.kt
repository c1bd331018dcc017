/*
 * Immutable record of a user's subscription to a plan, with optional expiry and cancellation
 * times.
 */
package app.model

import org.threeten.bp.OffsetDateTime

data class ActivatedSubscription(
    val id: Long,
    val subscribeDate: OffsetDateTime,
    val expirationDate: OffsetDateTime?,
    val cancellationDate: OffsetDateTime?,
    val plan: SubscriptionPlan
)
