/*
 * Starts the QR scanner activity from any Context.
 */
package com.elletra.app.feature.start.camera

import android.content.Context
import android.content.Intent

fun Context.startConnectorCameraScannerActivity() {
    startActivity(Intent(this, ConnectorCameraScannerActivity::class.java))
}
