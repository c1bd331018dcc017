/*
 * Declares the display text for subscription plans, subscribed pricing, promotions and activated
 * subscriptions, either as one string or as a list of lines.
 */
package com.elletra.app.feature.formatter

import app.model.ActivatedSubscription
import app.model.PlanPromotion
import app.model.SubscribedPricing
import app.model.SubscriptionPlan

interface DetailFormatter {

    fun formatFeatureList(plan: SubscriptionPlan): List<CharSequence>

    fun formatFeatureTitle(plan: SubscriptionPlan): CharSequence

    fun formatFeatureKind(pricing: SubscribedPricing): CharSequence

    fun formatFeatureNotes(plan: SubscriptionPlan): List<CharSequence>

    fun formatFeatureDate(plan: SubscriptionPlan): CharSequence

    fun formatFeatureStatus(plan: SubscriptionPlan): CharSequence

    fun formatFeaturePrice(subscription: ActivatedSubscription): CharSequence

    fun formatFeatureRange(promotion: PlanPromotion): CharSequence

    fun formatFeatureCost(subscription: ActivatedSubscription): CharSequence

    /**
     * May return null, so callers must handle a fee that has no text.
     */
    fun formatFeatureFee(subscription: ActivatedSubscription): CharSequence?

    fun formatFeatureCode(promotion: SubscriptionPlan): CharSequence

    /**
     * Also nullable like formatFeatureFee, so a total may be absent and callers must handle that
     * case.
     */
    fun formatFeatureTotal(subscription: ActivatedSubscription): CharSequence?
}
