package com.elletra.app.feature.route

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.elletra.app.feature.utils.BottomSheetContainer

/**
 * Bottom sheet for this screen: it uses the fixed peek height and always shows a
 * RouteSettingsFragment.
 */
class RouteBottomSheetManager(
    fragmentManager: FragmentManager,
    inflater: LayoutInflater,
) : BottomSheetContainer(fragmentManager, inflater) {

    /**
     * Despite its name, this is the sheet's content fragment, not a callback.
     */
    private val sheetCallback = RouteSettingsFragment()

    override val isContentScalable: Boolean = true

    override fun onSetupComplete() {
        configureBehavior(PeekHeightConfigurer)
        replaceFragment(sheetCallback)
        // Not added to the back stack, so back does not pop the initial content.
        showCurrentFragment(backStack = false)
    }
}
