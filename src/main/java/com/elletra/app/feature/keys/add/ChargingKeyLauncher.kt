/*
 * Starts the add-key activity with a boolean scan flag and reads it back from the same extra key;
 * a missing extra reads as false, which selects manual entry.
 */
@file:JvmName("ChargingKeyLauncher")

package com.elletra.app.feature.keys.add

import android.content.Context
import android.content.Intent

private fun readScanKeyExtra(activity: AddChargingKeyContainerActivity) = activity.intent.getBooleanExtra("KEY_SCAN_KEY", false)

fun Context.startChargingKeyAddActivity(scanKey: Boolean) {
    val intent = Intent(this, AddChargingKeyContainerActivity::class.java)
    intent.putExtra("KEY_SCAN_KEY", scanKey)
    startActivity(intent)
}

fun isScanKeyRequested(activity: AddChargingKeyContainerActivity) = readScanKeyExtra(activity)
