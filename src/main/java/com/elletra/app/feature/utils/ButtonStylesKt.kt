/*
 * Restyles a MaterialButton by setting its background tint from one color state list and its text
 * and icon from another: first with primary raised-button colors, then with surface colors.
 */
package com.elletra.app.feature.utils

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.xitaso.elletra.R

fun MaterialButton.makeElevatedButtonPrimary() {
    backgroundTintList =
        ContextCompat.getColorStateList(context, R.color.material_raised_button_background_primary_color_tint)
    // The text color and the icon tint share the same ColorStateList.
    ContextCompat.getColorStateList(context, R.color.material_raised_button_text_primary_color_tint).apply {
        setTextColor(this)
        iconTint = this
    }
}

fun MaterialButton.makeSurfaceLike() {
    backgroundTintList =
        ContextCompat.getColorStateList(context, R.color.colorSurface)
    ContextCompat.getColorStateList(context, R.color.colorOnSurface).apply {
        setTextColor(this)
        iconTint = this
    }
}
