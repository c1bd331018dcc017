/*
 * Holds the help screen's navigation actions, each of which first logs its own analytics event and
 * then opens a screen. The FAQ, privacy policy and terms of use actions read a URL and a title
 * from string resources and open them in WebViewActivity. Chat support goes through the
 * startChatSupportActivity extension, and third-party notices open the AboutLibraries screen. The
 * caller passes in the Context on every call, so no screen reference is kept here.
 */
package com.elletra.app.feature.help

import android.content.Context
import com.mikepenz.aboutlibraries.LibsBuilder
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.arch.ArchComponent
import com.elletra.app.base.arch.JobWrapper
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.app.feature.utils.webview.WebViewActivity
import com.xitaso.elletra.R

class HelpActions
/**
 * The parameters are handed straight to ArchComponent and not stored here, so analyticsRepository
 * in the methods below is the base class member.
 */
constructor(
    jobWrapper: JobWrapper,
    analyticsRepository: AnalyticsLogger,
    exceptionDisplayer: ExceptionFormatter
) : ArchComponent(jobWrapper, analyticsRepository, exceptionDisplayer) {

    fun showFaq(context: Context) {
        val url = context.getString(R.string.link_faq)
        val title = context.getString(R.string.action_faq)

        analyticsRepository.logEvent(AnalyticsEvent.FaqShown())

        WebViewActivity.start(context, title, url)
    }

    fun openChatSupport(context: Context) {

        analyticsRepository.logEvent(AnalyticsEvent.ChatServiceCentreShown())

        context.startChatSupportActivity()
    }

    fun showPrivacyPolicy(context: Context) {
        val url = context.getString(R.string.link_privacy_policy)
        val title = context.getString(R.string.action_privacy_policy)

        analyticsRepository.logEvent(AnalyticsEvent.PrivacyPolicyShown())

        WebViewActivity.start(context, title, url)
    }

    fun showTermsOfUse(context: Context) {
        val url = context.getString(R.string.link_terms_of_use)
        val title = context.getString(R.string.action_terms_of_use)

        analyticsRepository.logEvent(AnalyticsEvent.TermsOfUseShown())

        WebViewActivity.start(context, title, url)
    }

    fun showThirdPartyNotices(context: Context) {

        LibsBuilder().apply {

            // Library detection reads the fields of com.elletra.app.R.string, which is a different
            // R class from the one the labels below are read from.
            withFields(com.elletra.app.R.string::class.java.fields)
            aboutAppName = context.getString(R.string.label_third_party_notices)
            aboutDescription = context.getString(R.string.label_third_party_norices_header)

        }.start(context)

    }
}
