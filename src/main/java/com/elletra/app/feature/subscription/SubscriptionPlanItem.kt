/*
 * Pairs a plan with optional activation details; null by default, which the card shows as not
 * subscribed.
 */
package com.elletra.app.feature.subscription

import app.model.ActivatedSubscription
import app.model.SubscriptionPlan

class SubscriptionPlanItem(val subscriptionPlan: SubscriptionPlan, val details: ActivatedSubscription? = null)
