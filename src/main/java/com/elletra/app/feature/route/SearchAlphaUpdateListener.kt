/*
 * Copies each frame's float value from the stored animator onto the search container's alpha,
 * ignoring the callback's own animator argument.
 */
package com.elletra.app.feature.route

import android.animation.ValueAnimator
import com.elletra.app.binding.MainRouteFragmentBinding

internal class SearchAlphaUpdateListener(
    private val binding: MainRouteFragmentBinding,
    private val alphaAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.containerSearch.alpha = alphaAnimator.animatedValue as Float
    }
}
