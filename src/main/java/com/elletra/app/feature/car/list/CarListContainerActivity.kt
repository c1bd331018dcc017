/*
 * Supplies a new CarListFragment as the one fragment its container activity shows.
 */
package com.elletra.app.feature.car.list

import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.ArgFragment

class CarListContainerActivity : SingleFragmentContainerActivity() {
    override val fragment: ArgFragment<*> = CarListFragment()
}
