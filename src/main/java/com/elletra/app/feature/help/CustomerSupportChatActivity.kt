/*
 * Shows the support live chat inside the shared web view screen by loading one fixed widget
 * address, and opens the declared parent activity when the screen is closed.
 */
package com.elletra.app.feature.help

import android.webkit.WebView
import androidx.core.app.NavUtils
import com.elletra.app.feature.utils.webview.BaseWebViewActivity
import com.xitaso.elletra.R

class CustomerSupportChatActivity : BaseWebViewActivity() {

    override fun configureWebView(webView: WebView) {
        // Runs before the title is set and the page is loaded, so whatever the base class
        // configures on the web view is already in place for the first load.
        super.configureWebView(webView)

        setTitle(R.string.action_support_chat)

        webView.loadUrl(
            "https://static.zdassets.com/web_widget/latest/liveChat.html?v=10#key=helpdesk.example&settings=JTdCJTIyd2ViV2lkZ2V0JTIyJTNBJTdCJTIyY2hhdCUyMiUzQSU3QiUyMnRpdGxlJTIyJTNBbnVsbCUyQyUyMmRlcGFydG1lbnRzJTIyJTNBJTdCJTdEJTJDJTIycHJlY2hhdEZvcm0lMjIlM0ElN0IlMjJkZXBhcnRtZW50TGFiZWwlMjIlM0FudWxsJTJDJTIyZ3JlZXRpbmclMjIlM0FudWxsJTdEJTJDJTIyb2ZmbGluZUZvcm0lMjIlM0ElN0IlMjJncmVldGluZyUyMiUzQW51bGwlN0QlMkMlMjJjb25jaWVyZ2UlMjIlM0ElN0IlMjJhdmF0YXJQYXRoJTIyJTNBbnVsbCUyQyUyMm5hbWUlMjIlM0FudWxsJTJDJTIydGl0bGUlMjIlM0FudWxsJTdEJTdEJTJDJTIyY29sb3IlMjIlM0ElN0IlMjJhcnRpY2xlTGlua3MlMjIlM0ElMjIlMjIlMkMlMjJidXR0b24lMjIlM0ElMjIlMjIlMkMlMjJoZWFkZXIlMjIlM0ElMjIlMjIlMkMlMjJsYXVuY2hlciUyMiUzQSUyMiUyMiUyQyUyMmxhdW5jaGVyVGV4dCUyMiUzQSUyMiUyMiUyQyUyMnJlc3VsdExpc3RzJTIyJTNBJTIyJTIyJTJDJTIydGhlbWUlMjIlM0FudWxsJTdEJTdEJTdE&&locale=en-US&title=Web%20Widget%20Live%20Chat"
        )

    }

    /**
     * Starts the parent screen through an intent built from the manifest's parent declaration;
     * with no parent declared the non-null assertion throws.
     */
    override fun closeScreen() {
        val intent = NavUtils.getParentActivityIntent(this)!!
        startActivity(intent)
    }
}
