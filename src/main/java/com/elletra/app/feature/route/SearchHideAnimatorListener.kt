/*
 * Sets the search container to INVISIBLE, which hides it but keeps its layout space, when the fade
 * it listens to ends. Its other callbacks do nothing.
 */
package com.elletra.app.feature.route

import android.animation.Animator
import android.view.View
import com.elletra.app.binding.MainRouteFragmentBinding

class SearchHideAnimatorListener(
    private val binding: MainRouteFragmentBinding
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        binding.containerSearch.visibility = View.INVISIBLE
    }
}
