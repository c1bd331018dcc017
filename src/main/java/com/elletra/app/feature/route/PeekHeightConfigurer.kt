/*
 * Sets a bottom sheet's collapsed peek height to 248 dp in pixels; being a function object, it can
 * be passed wherever a behavior configurator is expected.
 */
package com.elletra.app.feature.route

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elletra.utils.android.dpToPx

internal object PeekHeightConfigurer : (BottomSheetBehavior<View>) -> Unit {
    override fun invoke(behavior: BottomSheetBehavior<View>) = applyPeekHeight(behavior)

    fun applyPeekHeight(behavior: BottomSheetBehavior<View>) {
        behavior.peekHeight = (248).dpToPx()
    }
}
