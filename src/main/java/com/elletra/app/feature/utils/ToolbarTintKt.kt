package com.elletra.app.feature.utils

import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.xitaso.elletra.R

/**
 * Method to tint the navigation icon with the toolbar icon color.
 */
fun MaterialToolbar.correctNavigationButtonTint() {
    // Does nothing if the toolbar has no navigation icon.
    navigationIcon?.setTint(
        ContextCompat.getColor(
            context,
            R.color.colorToolbarIcon
        )
    )
}
