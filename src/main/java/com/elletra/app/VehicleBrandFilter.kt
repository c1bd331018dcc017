/*
 * Validator that reports isReady as false yet allows every vehicle brand passed in.
 */
package com.elletra.app

import com.elletra.app.config.Validator
import app.vehicle.catalog.VehicleBrand

class VehicleBrandFilter : Validator {
    override val isReady: Boolean
        get() = false

    override fun isAllowed(vehicleBrand: VehicleBrand): Boolean {
        return true
    }
}
