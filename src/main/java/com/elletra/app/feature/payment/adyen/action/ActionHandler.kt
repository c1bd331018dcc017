/*
 * Contract for running Adyen payment actions and passing back returning intents.
 */
package com.elletra.app.feature.payment.adyen.action

import android.content.Intent
import com.adyen.checkout.base.model.payments.response.Action

interface ActionHandler {
    fun handleAction(action: Action)
    fun handleIntent(intent: Intent?)
}
