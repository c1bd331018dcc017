/*
 * Copies each frame's integer value from the stored animator onto the waypoint container's
 * translationY as a float. Negative values move the container upward.
 */
package com.elletra.app.feature.route

import android.animation.ValueAnimator
import com.elletra.app.binding.MainRouteFragmentBinding

internal class WaypointTranslationUpdateListener(
    private val binding: MainRouteFragmentBinding,
    private val translationAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.containerWaypoints.translationY =
            (translationAnimator.animatedValue as Int).toFloat()
    }
}
