/*
 * Completes the search reveal. When the whole animation set ends, it opens the keyboard on the
 * search bar and tells the fragment's search view model that search is open.
 */
package com.elletra.app.feature.route

import android.animation.Animator
import android.animation.ValueAnimator
import com.elletra.app.binding.MainRouteFragmentBinding

class SearchRevealAnimatorListener(
    private val binding: MainRouteFragmentBinding,
    translationAnimator: ValueAnimator,
    alphaAnimator: ValueAnimator,
    private val fragment: RoutePlannerFragment,
    item: WaypointSelectionItem
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        binding.searchBarView.showKeyboard()
        // The view model is read from the fragment at end time, so if it is null the notification
        // is skipped.
        fragment.searchViewModel?.onSearchOpened()
    }
}
