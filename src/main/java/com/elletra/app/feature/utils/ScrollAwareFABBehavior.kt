/*
 * A CoordinatorLayout behavior for a FloatingActionButton that hides it while content scrolls one
 * way and shows it again when the content scrolls back. onStartNestedScroll accepts vertical
 * scrolls, so onNestedScroll runs and reads the sign of dyConsumed.
 */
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
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        fab: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accept vertical scrolls so onNestedScroll is delivered.
        return axes and View.SCROLL_AXIS_VERTICAL != 0 ||
            super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, axes, type)
    }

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
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // A positive dyConsumed hides the button. The isOrWillBeShown check keeps a run of scroll
        // events from starting the hide again and again.
        if (dyConsumed > 0 && fab.isOrWillBeShown) {
            // Hidden as INVISIBLE, not GONE: a scroll that starts skips GONE children, so the button
            // could not show again.
            fab.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(fab: FloatingActionButton) {
                    fab.visibility = View.INVISIBLE
                }
            })
        } else if (dyConsumed < 0 && fab.isOrWillBeHidden) {
            // A negative dyConsumed shows the button again when it is hidden or hiding, which is
            // possible because it was left INVISIBLE.
            fab.show()
        }
    }
}
