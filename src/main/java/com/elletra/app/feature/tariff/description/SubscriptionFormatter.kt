/*
 * Builds display strings from string and plural resources for subscription plans, subscribed
 * pricing, promotions and activated subscriptions. Prices go through the injected PriceFormatter
 * and dates through the DateFormatter. Plan names and descriptions are looked up with the
 * provider's locale and Locale.ENGLISH. The describePricing helper is called once for the DC
 * component and once for the AC component. The texts for an activated subscription depend on
 * whether its cancellation and expiration dates are set.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import app.model.ActivatedSubscription
import app.model.PlanPromotion
import app.model.SubscribedPricing
import app.model.SubscriptionPlan
import app.model.SubscriptionPlanComponent
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.DetailFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.utils.LocaleProvider
import com.xitaso.elletra.R
import java.util.Locale

class SubscriptionFormatter(
    private val context: Context,
    private val localeProvider: LocaleProvider,
    private val costDisplayer: PriceFormatter,
    private val dateTimeDisplayer: DateFormatter
) : DetailFormatter {

    /**
     * Lines are added in a fixed order: discount, free minutes, energy price, then parking price.
     * Each line is skipped when its value is null. Discount and free minutes are also skipped when
     * zero or negative, so a component with nothing set yields an empty list.
     */
    private fun describePricing(component: SubscriptionPlanComponent): List<CharSequence> {
        val list = mutableListOf<CharSequence>()

        component.discountPercent
            ?.takeIf { it > 0 }
            ?.let { discount ->
                list += context.getString(R.string.label_subscription_discount_percentage, discount.toString())
            }

        component.freeMinutes
            ?.takeIf { it > 0 }
            ?.let { freeMinutes ->
                list += context.getString(R.string.label_subscription_free_minutes, freeMinutes)
            }

        component.energyPrice?.let { energyPrice ->
            val priceLabel = costDisplayer.getReadablePrice(
                energyPrice.currency,
                energyPrice.amount,
                3
            )

            // Quantity 1 selects the singular plural form. The same 1 fills the first and third
            // format arguments, on either side of the price label.
            list += context.resources.getQuantityString(
                R.plurals.label_cost_per_energy_short,
                1,
                1,
                priceLabel,
                1
            )
        }

        component.parkingTimePrice?.let { parkingTimePrice ->
            val priceLabel = costDisplayer.getReadablePrice(
                parkingTimePrice.currency,
                parkingTimePrice.amount,
                3
            )

            // Without a step size, the parking price is shown for a count of 1. A step size of 15
            // would select the matching plural form and put 15 into both count placeholders.
            val quantifier = component.parkingTimeStepSize ?: 1

            list += context.resources.getQuantityString(
                R.plurals.label_cost_per_parking_time_short,
                quantifier,
                quantifier,
                priceLabel,
                quantifier
            )
        }

        return list
    }

    override fun formatFeatureList(subscriptionPlan: SubscriptionPlan): List<CharSequence> {
        // This gives the DC component's lines. formatFeatureNotes gives the AC component's lines.
        return describePricing(subscriptionPlan.dcComponent)
    }

    /**
     * A missing description becomes an empty string, not null.
     */
    override fun formatFeatureTitle(subscriptionPlan: SubscriptionPlan): CharSequence = subscriptionPlan
        .getLocalizedDescription(localeProvider.locale, Locale.ENGLISH) ?: ""

    override fun formatFeatureKind(subscribedPricing: SubscribedPricing): CharSequence {

        val cost = costDisplayer.getReadablePrice(subscribedPricing.cost, 3)
        // This uses the same per-energy plural string as describePricing, filled with the
        // subscribed cost, and wraps it in the subscription prompt.
        val promise = context.resources.getQuantityString(R.plurals.label_cost_per_energy_short, 1, 1, cost, 1)
        return context.getString(R.string.prompt_station_subscription, promise)
    }

    override fun formatFeatureNotes(subscriptionPlan: SubscriptionPlan): List<CharSequence> {
        return describePricing(subscriptionPlan.acComponent)
    }

    override fun formatFeatureDate(subscriptionPlan: SubscriptionPlan): CharSequence {
        val priceLabel = costDisplayer.getReadablePrice(
            subscriptionPlan.cost.currency,
            subscriptionPlan.cost.amount
        )

        return context.getString(R.string.label_cost_per_month, priceLabel)
    }

    /**
     * Each country is localized, and the results are joined with commas. A country without a name
     * falls back to its code. An empty country list yields an empty string.
     */
    override fun formatFeatureStatus(subscriptionPlan: SubscriptionPlan): CharSequence = subscriptionPlan
        .targetCountries
        .map { it.localize(localeProvider.locale) }
        .joinToString(", ") { it.name ?: it.code }

    override fun formatFeaturePrice(activatedSubscription: ActivatedSubscription): CharSequence {
        // Any non-null cancellation date marks the subscription as cancelled, whatever that date
        // is.
        val textRes = if (activatedSubscription.cancellationDate != null) {
            R.string.label_subscription_cancelled
        } else {
            R.string.label_subscription_currently_active
        }

        return context.getString(textRes)
    }

    override fun formatFeatureRange(promotion: PlanPromotion): CharSequence {

        val cost = costDisplayer.getReadablePrice(promotion.subscriptionPlan.cost, 3)
        return context.getString(R.string.label_subscribe_per_month, cost)
    }

    override fun formatFeatureCost(activatedSubscription: ActivatedSubscription): CharSequence {
        val dateString = dateTimeDisplayer.formatDateTime(activatedSubscription.subscribeDate)
        return context.getString(R.string.label_subscription_date_start, dateString)
    }

    /**
     * Returns null when there is no cancellation date.
     */
    override fun formatFeatureFee(activatedSubscription: ActivatedSubscription): CharSequence? {
        return activatedSubscription.cancellationDate
            ?.let { cancellationDate ->
                val cancellationDateString = dateTimeDisplayer.formatDateTime(cancellationDate)
                context.getString(R.string.label_cancelation_date, cancellationDateString)
            }
    }

    override fun formatFeatureCode(subscriptionPlan: SubscriptionPlan): CharSequence = subscriptionPlan
        .getLocalizedName(localeProvider.locale, Locale.ENGLISH) ?: ""

    /**
     * Returns null when there is no expiration date. Otherwise the expiration date is shown as the
     * renewal date for an uncancelled subscription and as the end date for a cancelled one.
     */
    override fun formatFeatureTotal(activatedSubscription: ActivatedSubscription): CharSequence? {
        return activatedSubscription.expirationDate
            ?.let { expirationDate ->
                val expirationDateString = dateTimeDisplayer.formatDateTime(expirationDate)
                if (activatedSubscription.cancellationDate == null) {
                    context.getString(R.string.label_renew_date, expirationDateString)
                } else {
                    context.getString(R.string.label_constraint_date_end, expirationDateString)
                }
            }
    }
}
