/*
 * Passes itself to StationDeeplink's dispatchFrom, backed by a new DeeplinkRegistry, then finishes
 * straight away.
 */
package com.elletra.app.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StationDeeplink(DeeplinkRegistry()).dispatchFrom(this)
        finish()
    }
}
