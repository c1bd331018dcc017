/*
 * Starts ChargingKeyDetailsContainerActivity with the id under "key_id", the extra that the
 * activity reads.
 */
package com.elletra.app.feature.keys.details

import android.content.Context
import android.content.Intent

fun Context.startChargingKeyDetailsActivity(chargingKeyId: Long) {
    val newIntent = Intent(this, ChargingKeyDetailsContainerActivity::class.java)
    newIntent.putExtra("key_id", chargingKeyId)
    startActivity(newIntent)
}
