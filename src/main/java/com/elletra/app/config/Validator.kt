/*
 * Checks whether a vehicle brand is allowed and reports readiness through isReady.
 */
package com.elletra.app.config

import app.vehicle.catalog.VehicleBrand

interface Validator {
    fun isAllowed(brand: VehicleBrand): Boolean
    val isReady: Boolean
}
