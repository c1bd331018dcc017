package com.elletra.app.feature.utils.webview

import android.content.Context
import android.content.Intent
import android.webkit.WebView

/**
 * Shows the page at the URL it was started with (FAQ, legal texts, the survey), under the given title.
 */
class WebViewActivity : BaseWebViewActivity() {

    override fun configureWebView(webView: WebView) {
        super.configureWebView(webView)
        // The title is set before the URL check, so it is shown even when no URL was given.
        title = intent.getStringExtra(EXTRA_TITLE)
        // Without a URL extra nothing is loaded, and the page stays blank.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: return)
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        /**
         * Both extras are always set here, so a screen started this way has a URL to load.
         */
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url))
        }
    }
}
