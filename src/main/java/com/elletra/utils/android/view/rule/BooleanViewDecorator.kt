/*
 * Turns a Boolean result into the icon and tint of the view's image: true uses the ok pair, false
 * the error pair, with green and red as default tints. Each setter stores its value and calls
 * revalidate, which re-runs the rule on the last value so the change shows at once; without a rule
 * nothing is redrawn.
 */
package com.elletra.utils.android.view.rule

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat

internal class BooleanViewDecorator(view: RuleValidationView<Boolean>) : ViewDecorator<Boolean>(view) {
    private var okTint = Color.GREEN
    private var okIcon: Int? = null

    private var errorTint = Color.RED
    private var errorIcon: Int? = null

    override fun decorate(it: Boolean) {
        decorateState(it)
    }

    fun decorateState(it: Boolean) {
        if (it) {
            // A null icon leaves the current image in place, and only the tint changes.
            okIcon?.also { icon ->
                view.imageView.setImageResource(icon)
            }
            ImageViewCompat.setImageTintList(view.imageView, ColorStateList.valueOf(okTint))
        } else {
            errorIcon?.also { icon ->
                view.imageView.setImageResource(icon)
            }
            ImageViewCompat.setImageTintList(view.imageView, ColorStateList.valueOf(errorTint))
        }
    }

    fun setErrorTint(color: Int) {
        this.errorTint = color
        view.revalidate()
    }

    fun setOkTint(color: Int) {
        this.okTint = color
        view.revalidate()
    }

    fun setErrorIcon(icon: Int?) {
        this.errorIcon = icon
        view.revalidate()
    }

    fun setOkIcon(icon: Int?) {
        this.okIcon = icon
        view.revalidate()
    }
}
