package com.elletra.app.feature.payment

import android.os.Bundle
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.payment.adyen.AdyenRedirectContainer

/**
 * PaymentMethodListFragment casts its host activity to AdyenRedirectContainer to get the redirect
 * return URL.
 */
class PaymentMethodListContainerActivity : SingleFragmentContainerActivity(), AdyenRedirectContainer {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logEvent(AnalyticsEvent.PaymentShown())
    }

    override fun getFragment(): ArgFragment<*> = PaymentMethodListFragment()

    override fun getReturnUrl() = "adyencheckoutlist://$packageName"
}
