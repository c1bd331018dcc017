/*
 * Sends each Adyen payment action to either the redirect component or the 3DS2 component, and
 * relays what they produce. Both components are obtained from the activity when the handler is
 * built, and they share one observer. Whichever component finishes, that observer forwards
 * paymentData and details to the DetailsCallback, along with this handler. Redirect results reach
 * the redirect component only through handleIntent, so the activity needs to pass the intent that
 * comes back from the browser.
 */
package com.elletra.app.feature.payment.adyen.action

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.base.ActionComponentData
import com.adyen.checkout.base.component.BaseActionComponent
import com.adyen.checkout.base.model.payments.response.Action
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.adyen.checkout.base.model.payments.response.Threeds2ChallengeAction
import com.adyen.checkout.base.model.payments.response.Threeds2FingerprintAction
import com.adyen.checkout.redirect.RedirectComponent

class AdyenActionHandler(
    private val activity: FragmentActivity,
    private val onDetailsCallback: DetailsCallback
) : ActionHandler {
    private val detailsObserver: Observer<ActionComponentData> = object : Observer<ActionComponentData> {
        override fun onChanged(data: ActionComponentData) {
            // Emissions without details are dropped, so onDetails fires only once details exist.
            data.details?.let {
                onDetailsCallback.onDetails(this@AdyenActionHandler, data.paymentData, it)
            }
        }
    }

    private val redirectComponent: RedirectComponent =
        RedirectComponent.PROVIDER.get(activity).apply {
            observe(this@AdyenActionHandler.activity, detailsObserver)
        }

    private val threeDs2Component: Adyen3DS2Component =
        Adyen3DS2Component.PROVIDER.get(activity).apply {
            observe(this@AdyenActionHandler.activity, detailsObserver)
        }

    override fun handleAction(action: Action) {
        // The components are driven on the UI thread. For an unsupported action type, the
        // IllegalArgumentException is thrown inside that runnable rather than straight to a caller
        // on another thread.
        activity.runOnUiThread {
            val actionComponent: BaseActionComponent<*> = when (action) {
                is RedirectAction -> redirectComponent
                is Threeds2ChallengeAction, is Threeds2FingerprintAction -> threeDs2Component
                else -> throw IllegalArgumentException("Cannot handle Adyen action: '$action' of type '${action.type}'")
            }
            actionComponent.handleAction(activity, action)
        }
    }

    override fun handleIntent(intent: Intent?) {
        // Only intents whose URI text contains adyencheckout count as redirect returns. A null
        // intent, or an intent with no data, is ignored.
        val data = intent?.data?.takeIf { "adyencheckout" in it.toString() }
        if (data != null) {
            redirectComponent.handleRedirectResponse(data)
        }
    }
}
