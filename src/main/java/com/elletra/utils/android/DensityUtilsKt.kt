/*
 * Dp to pixels via system density, truncated: 3 at 2.75 gives 8.
 */
package com.elletra.utils.android

import android.content.res.Resources

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
