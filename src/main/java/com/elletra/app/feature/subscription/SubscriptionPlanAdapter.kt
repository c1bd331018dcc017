/*
 * Fills one subscription card per SubscriptionPlanItem. The formatter turns the plan into texts
 * for the card's setters. The four details-based values are set only when activation details
 * exist. This mapping alone decides which text lands in which card field; the setter names do not
 * describe the content.
 */
package com.elletra.app.feature.subscription

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.SubscriptionCardBindingBase
import com.elletra.app.feature.formatter.DetailFormatter
import com.xitaso.elletra.R

class SubscriptionPlanAdapter(private val subscriptionDisplayer: DetailFormatter) : BaseQuickAdapter<SubscriptionPlanItem, SubscriptionPlanAdapter.ViewHolder>(R.layout.item_subscription_cardwrapped) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per holder and reused when the row is recycled.
         */
        val binding = SubscriptionCardBindingBase.bind(view)!!
    }

    protected override fun convert(helper: ViewHolder, item: SubscriptionPlanItem) {
        val subscriptionPlan = item.subscriptionPlan
        val details = item.details
        helper.binding.itemSubscription.apply {
            setCity(subscriptionDisplayer.formatFeatureCode(subscriptionPlan).toString())
            setZipCode(subscriptionDisplayer.formatFeatureTitle(subscriptionPlan).toString())
            setStreetAddress(subscriptionDisplayer.formatFeatureDate(subscriptionPlan).toString())
            // Notes and features are joined one per line; an empty list gives empty text.
            setFirstName(subscriptionDisplayer.formatFeatureNotes(subscriptionPlan).joinToString("\n"))
            setLastName(subscriptionDisplayer.formatFeatureList(subscriptionPlan).joinToString("\n"))
            // The subscribed state follows only from whether details are present.
            setSubscribed(details != null)
            // Without details, this and the next three setters receive null; a null result from
            // the formatter passes through as null too.
            setBirthDate(details?.let { subscriptionDisplayer.formatFeaturePrice(it)?.toString() })
            setPhoneNumber(details?.let { subscriptionDisplayer.formatFeatureCost(it)?.toString() })
            setEmail(details?.let { subscriptionDisplayer.formatFeatureTotal(it)?.toString() })
            setCountry(details?.let { subscriptionDisplayer.formatFeatureFee(it)?.toString() })
        }
    }
}
