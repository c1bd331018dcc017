/*
 * Bottom sheet container for the route screen whose content is one RouteSettingsFragment, created
 * with the manager and shown once setup completes.
 */
package com.elletra.app.feature.route

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.elletra.app.feature.utils.BottomSheetContainer

class RouteBottomSheetManager(
    fragmentManager: FragmentManager,
    inflater: LayoutInflater,
) : BottomSheetContainer(fragmentManager, inflater) {

    /**
     * The sheet's content fragment.
     */
    private val settingsFragment = RouteSettingsFragment()

    override val isContentScalable: Boolean = true

    /**
     * Peek height is applied before the fragment is placed, and the change notification follows
     * the replacement.
     */
    override fun onSetupComplete() {
        configureBehavior(PeekHeightConfigurer)
        replaceFragment(settingsFragment)
        notifyFragmentChanged()
    }
}
