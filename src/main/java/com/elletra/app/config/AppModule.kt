/*
 * Defines the configuration an app variant must supply. An implementation provides the required
 * providers and may override the defaults for text, product badges, features and station links.
 * injectionModule then registers each of these providers with Koin so other code can inject them.
 */
package com.elletra.app.config

import app.charging.product.ProductInfo
import app.charging.station.StationInfo
import com.elletra.app.ApiEnvironment
import org.koin.core.module.Module
import org.koin.dsl.module

interface AppModule {
    val stringProvider: StringProvider
    val validator: Validator
    val checkoutConfig: CheckoutConfig
    fun getAppLabel(environment: ApiEnvironment) : String
    fun getAppUrl(environment: ApiEnvironment) : String
    val authenticationFlow: AuthenticationFlow
    val textProvider: TextProvider
        get() = TextProvider.empty
    val productBadgeProvider: ProductBadgeProvider
        get() = object: ProductBadgeProvider {
            override fun getBadgeResId(shopProduct: ProductInfo): Int? {
                return null
            }
        }
    val onboardingFlow: OnboardingFlow
    val feature: Feature
        get() = object : Feature {}
    val stationLinkProvider: StationLinkProvider
        get() = object : StationLinkProvider {
            override fun buildUrl(chargingStation: StationInfo): String {
                // Appends the raw station id, without URL encoding, as the station query
                // parameter.
                return "https://www.evcharge.example/map?station=${chargingStation.id}"
            }
        }

    val toggle: Toggle

    // Exposes this module's providers to Koin; only the text provider is a singleton.
    val injectionModule: Module
        get() = module {
            single { textProvider }
            factory { productBadgeProvider }
            factory { onboardingFlow }
            factory { checkoutConfig }
            factory { authenticationFlow }
            factory { stringProvider }
            factory { feature }
            factory { validator }
            factory { stationLinkProvider }
            factory { toggle }
        }
}
