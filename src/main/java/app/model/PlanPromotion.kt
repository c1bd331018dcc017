/*
 * Pairs a subscription plan with a subscribed pricing entry.
 */
package app.model

data class PlanPromotion(
    val subscriptionPlan: SubscriptionPlan,
    val subscribedPricing: SubscribedPricing
)
