/*
 * Supplies the checkout client key and environment by switching on productionEnvironment(), which
 * always yields PRODUCTION. Reads therefore return the production key and Environment.EUROPE.
 */
package com.elletra.app

import com.adyen.checkout.core.api.Environment
import com.elletra.app.config.CheckoutConfig

class ProductionApiConfig : CheckoutConfig {
    override val clientKey: String
        get() {
            // The other branches are unreachable here but keep the when exhaustive over
            // ApiEnvironment.
            return when (productionEnvironment()) {
                ApiEnvironment.PRODUCTION -> "PLACEHOLDER_ADYEN_KEY_PRODUCTION"
                ApiEnvironment.QA -> "PLACEHOLDER_ADYEN_KEY_TEST"
                ApiEnvironment.STAGING -> "PLACEHOLDER_ADYEN_KEY_TEST"
            }
        }

    override val environment: Environment
        get() {
            return when (productionEnvironment()) {
                ApiEnvironment.PRODUCTION -> Environment.EUROPE
                ApiEnvironment.QA -> Environment.TEST
                ApiEnvironment.STAGING -> Environment.TEST
            }
        }
}
