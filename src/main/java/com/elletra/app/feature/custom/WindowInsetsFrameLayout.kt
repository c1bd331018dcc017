package com.elletra.app.feature.custom

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * The main screen's tab container: hands the window insets to every child, not only to the first that takes
 * them, so each tab's fragment view gets them.
 */
class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Each child gets its own copy, so a child that consumes its insets leaves the other
        // children's insets intact. The insets are returned unconsumed.
        for (index in 0 until childCount) getChildAt(index).dispatchApplyWindowInsets(WindowInsets(insets))
        return insets
    }
}
