package com.elletra.app.feature.car.add

import android.content.Context
import android.content.Intent

/**
 * Starts the activity to add a vehicle.
 */
fun Context.startVehicleAddActivity() {
    // Opens the vehicle add screen from any Context.
    startActivity(
        Intent(
            this,
            VehicleAddActivity::class.java
        )
    )
}
