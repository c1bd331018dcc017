/*
 * Builds the application's configuration module, wiring environment-specific URL and label values,
 * the string provider, feature objects and a four-page onboarding flow. The appConfig getter
 * creates a new AppModule object on each read. The validator, toggle, checkoutConfig,
 * onboardingFlow and authenticationFlow getters likewise construct fresh instances every time, so
 * callers get no identity between reads. Only stringProvider is stored, once per AppModule
 * instance.
 */
package com.elletra.app

import com.elletra.app.base.BaseApplication
import com.elletra.app.config.AppModule
import com.elletra.app.config.AuthenticationFlow
import com.elletra.app.config.CheckoutConfig
import com.elletra.app.config.OnboardingFlow
import com.elletra.app.config.StringProvider
import com.elletra.app.config.Toggle
import com.elletra.app.config.Validator
import com.elletra.app.feature.onboarding.OnboardingPage
import com.xitaso.elletra.R

class ElletraApplication : BaseApplication() {
    override val appConfig: AppModule get() = object : AppModule {
        override val stringProvider: StringProvider = AppStringProvider(this@ElletraApplication)

        // QA and STAGING share the test value. The when is exhaustive, so a new ApiEnvironment
        // constant will not compile until it is handled here.
        override fun getAppUrl(apiEnvironment: ApiEnvironment): String {
            return when (apiEnvironment) {
                ApiEnvironment.PRODUCTION -> "PLACEHOLDER_SECRET_PRODUCTION"
                ApiEnvironment.QA,
                ApiEnvironment.STAGING -> "PLACEHOLDER_SECRET_TEST"
            }
        }

        // Same split as getAppUrl: production gets its own label, and both non-production
        // environments share one.
        override fun getAppLabel(apiEnvironment: ApiEnvironment): String {
            return when (apiEnvironment) {
                ApiEnvironment.PRODUCTION -> "PLACEHOLDER_ID_PRODUCTION"
                ApiEnvironment.QA,
                ApiEnvironment.STAGING -> "PLACEHOLDER_ID_TEST"
            }
        }

        override val validator: Validator
            get() = VehicleBrandFilter()

        override val toggle: Toggle
            get() = AlwaysEnabledFeature()
        override val checkoutConfig: CheckoutConfig
            get() = ProductionApiConfig()

        override val onboardingFlow: OnboardingFlow get() = object : OnboardingFlow {

            // Resolves both resource ids to strings each time steps is read, pairing them with the
            // given media.
            private fun createPage(titleResId: Int, textResId: Int, media: OnboardingPage.Media): OnboardingPage {
                return OnboardingPage(
                        getString(titleResId),
                        getString(textResId),
                        media,
                )
            }

            // Four pages in display order, each backed by an animation archive path under
            // onboarding/, rebuilt on every read.
            override val steps: List<OnboardingPage>
                get() = listOf(
                        createPage(
                                R.string.onboarding_page_one_title,
                                R.string.onboarding_page_one_text,
                                OnboardingPage.Media.AnimationMedia("onboarding/page1.zip")
                        ),
                        createPage(
                                R.string.onboarding_page_two_title,
                                R.string.onboarding_page_two_text,
                                OnboardingPage.Media.AnimationMedia("onboarding/page2.zip")
                        ),
                        createPage(
                                R.string.onboarding_page_three_title,
                                R.string.onboarding_page_three_text,
                                OnboardingPage.Media.AnimationMedia("onboarding/page3.zip")
                        ),
                        createPage(
                                R.string.onboarding_page_four_title,
                                R.string.onboarding_page_four_text,
                                OnboardingPage.Media.AnimationMedia("onboarding/page4.zip")
                        ),
                )

            // InitActivity shows onboarding only while this is true.
            override val canSkip: Boolean
                get() = true
        }
        override val authenticationFlow: AuthenticationFlow
            get() = DefaultPaymentConfig()
    }
}
