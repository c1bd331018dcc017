package com.elletra.app.feature.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Behaviour for [com.google.android.material.floatingactionbutton.FloatingActionButton] to hide it with [CoordinatorLayout] scrolling.
 */
internal class ScrollAwareFABBehavior(context: Context, attributeSet: AttributeSet) :
    FloatingActionButton.Behavior(context, attributeSet) {
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        fab: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Super runs first so the base behavior handles the scroll before visibility changes.
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // A positive consumed dy hides a shown button and a negative one shows a hidden button;
        // zero changes nothing.
        if (dyConsumed > 0 && fab.isOrWillBeShown) {
            fab.hide()
        } else if (dyConsumed < 0 && fab.isOrWillBeHidden) {
            fab.show()
        }
    }
}
