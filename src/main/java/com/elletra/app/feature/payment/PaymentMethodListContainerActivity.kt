/*
 * Hosts the payment method list fragment in a single-fragment container, logs a payment-shown
 * event on each creation and gives the fragment its redirect return URL.
 */
package com.elletra.app.feature.payment

import android.os.Bundle
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.payment.adyen.ReturnUrlProvider

/**
 * PaymentMethodListFragment casts its host activity to ReturnUrlProvider to get the redirect
 * return URL.
 */
class PaymentMethodListContainerActivity : SingleFragmentContainerActivity(), ReturnUrlProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also runs after recreation; the fragment's createBinding logs the same event.
        analytics.logEvent(AnalyticsEvent.PaymentShown())
    }

    override val fragment: ArgFragment<*> = PaymentMethodListFragment()

    /**
     * Built from the package name on every read.
     */
    override val returnUrl: String
        get() = "adyencheckoutlist://$packageName"
}
