/*
 * Supplies a new CarAddFragment, created along with the activity, as its single hosted fragment.
 */
package com.elletra.app.feature.car.add

import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class VehicleAddActivity : SingleFragmentContainerActivity() {
    override val fragment: ArgFragment<*> = CarAddFragment()
}
