package com.elletra.app.feature.utils.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elletra.app.base.activity.BaseActivity

/**
 * A screen that shows one web page. Subclasses load the page in configureWebView; Up leaves through closeScreen.
 */
abstract class BaseWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // configureWebView runs before the view is set as content, so the view is already set up
        // when it is first shown.
        setContentView(WebView(this).also(::configureWebView))
    }

    /** Links open inside the view, with JavaScript, which the pages need. */
    @SuppressLint("SetJavaScriptEnabled")
    open fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
    }

    open fun closeScreen() = finish()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only Up is handled here; every other item goes to the superclass.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        // Up leaves through closeScreen, so subclasses can change how the screen is left.
        closeScreen()
        return true
    }
}
