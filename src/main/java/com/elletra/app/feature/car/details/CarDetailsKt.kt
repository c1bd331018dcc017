/*
 * Launches CarDetailsActivity with a vehicle id under the same extra key the activity reads, from
 * either a raw id or a Vehicle.
 */
package com.elletra.app.feature.car.details

import android.content.Context
import com.elletra.utils.android.startActivity
import app.vehicle.catalog.Vehicle

fun Context.startCarDetailsActivity(vehicleId: Long) = startActivity(CarDetailsActivity::class.java) {
    putExtra("KEY_CAR_DETAILS_PARAMETER", vehicleId)
}

fun Context.startCarDetailsActivityForVehicle(vehicle: Vehicle) = startCarDetailsActivity(vehicle.id)
