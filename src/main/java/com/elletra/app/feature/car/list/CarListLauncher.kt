/*
 * Starts the car list screen from any Context.
 */
package com.elletra.app.feature.car.list

import android.content.Context
import android.content.Intent

fun Context.startCarListActivity() {
    startActivity(Intent(this, CarListContainerActivity::class.java))
}
