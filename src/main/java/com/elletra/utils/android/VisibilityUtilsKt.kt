package com.elletra.utils.android

import android.view.View

/**
 * Null and false both give GONE, so the view takes no layout space.
 */
fun Boolean?.toVisibility(): Int {
    return if (this == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Returns View's visibility using this boolean.
 *
 * @return [View.VISIBLE] if [Boolean] is true, otherwise [View.INVISIBLE]
 */
fun Boolean?.toInvisibility(): Int {
    return if (this == true) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}
