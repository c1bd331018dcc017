/*
 * Builds CarDetailsFragment lazily from the vehicle id in the launching intent, passing the id on
 * as a Params argument.
 */
package com.elletra.app.feature.car.details

import android.os.Bundle
import com.elletra.app.base.activity.SingleFragmentContainerActivity

class CarDetailsActivity : SingleFragmentContainerActivity() {
    override val fragment: CarDetailsFragment by lazy {
        val vehicleId = intent.getLongExtra("KEY_CAR_DETAILS_PARAMETER", -1)
        // -1 marks a missing extra, so a real id of -1 would also be rejected.
        if (vehicleId == -1L) {
            throw IllegalArgumentException("VehicleId not found when starting CarDetailsActivity")
        }
        CarDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("FRAGMENT_ARG", CarDetailsFragment.Params(vehicleId)) }
        }
    }
}
