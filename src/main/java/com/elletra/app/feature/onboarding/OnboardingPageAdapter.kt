/*
 * Binds onboarding pages to one of two layouts, an animation view or a static image, chosen by
 * each item's type. The adapter keeps one selected position that is set from outside. Changing it
 * refreshes the old and new rows, so only the selected animation page plays while the others are
 * hidden and paused. When a selected animation ends, a listener replays it two seconds later if
 * that page is still selected.
 */
package com.elletra.app.feature.onboarding

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elletra.app.binding.OnboardingAnimationBinding
import com.elletra.app.binding.OnboardingPageImageBinding
import com.xitaso.elletra.R

/**
 * [BaseQuickAdapter] for the onboarding pages
 *
 */
class OnboardingPageAdapter : BaseMultiItemQuickAdapter<OnboardingPageItem, OnboardingPageAdapter.ViewHolder>(emptyList()) {

    /**
     * Starts at 0, so the first page counts as selected until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    init {
        // Type codes 0 and 1 must match what OnboardingPageItem.getItemType returns for animation
        // and image media.
        addItemType(0, R.layout.item_onboarding_page_animation)
        addItemType(1, R.layout.item_onboarding_page_image)
    }

    override fun convert(helper: ViewHolder, wrapper: OnboardingPageItem) {
        val page = wrapper.page
        if (page.media is OnboardingPage.Media.AnimationMedia)
            bindAnimationPage(helper, page.media, page)
        else if (page.media is OnboardingPage.Media.ImageMedia)
            bindImagePage(helper, page.media, page)
    }

    private fun bindImagePage(holder: ViewHolder, image: OnboardingPage.Media.ImageMedia, page: OnboardingPage) {
        val binding = holder.imageBinding
        binding.image.setImageResource(image.resourceId)
        binding.setTitle(page.title)
        binding.setSubtitle(page.text)
    }

    private fun bindAnimationPage(holder: ViewHolder, animation: OnboardingPage.Media.AnimationMedia, page: OnboardingPage) {
        val binding = holder.animationBinding
        binding.animationView.scale = 0.75f
        // When the selection moves, the affected rows are rebound, so this check starts the newly
        // selected page and pauses the one left behind.
        if (selectedPosition == holder.adapterPosition) {
            binding.animationView.visibility = ImageView.VISIBLE
            binding.animationView.setAnimation(animation.resourceName)
            binding.animationView.playAnimation()
            // Cleared first so that rebinding the same holder does not stack one replay listener
            // per bind.
            binding.animationView.removeAllAnimatorListeners()
            binding.animationView.addAnimatorListener(PauseOnEndListener(binding, this, holder))
        } else {
            binding.animationView.visibility = ImageView.INVISIBLE
            binding.animationView.pauseAnimation()
        }

        binding.setTitle(page.title)
        binding.setDescription(page.text)
    }

    fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return

        val previousSelection = selectedPosition
        selectedPosition = position
        // Both rows are refreshed so convert runs again for each: the old page pauses and the new
        // one plays.
        notifyItemChanged(previousSelection)
        notifyItemChanged(position)
    }

    /**
     * [Animator.AnimatorListener] implementation that acts on the animation two seconds after it ends,
     * as long as its page is still the selected one
     *
     */
    private class PauseOnEndListener(
        private val binding: OnboardingAnimationBinding,
        private val adapter: OnboardingPageAdapter,
        private val holder: ViewHolder
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            binding.animationView.postDelayed({
                // Rechecked after the delay because the selection may have moved meanwhile.
                if (adapter.getSelectedPosition() == holder.adapterPosition)
                    binding.animationView.playAnimation()
            }, 2000)
        }

        override fun onAnimationRepeat(animation: Animator) {
            //NOP
        }

        override fun onAnimationCancel(animation: Animator) {
            //NOP
        }

        override fun onAnimationStart(animation: Animator) {
            //NOP
        }
    }

    /**
     * ViewHolder for all onboarding pages
     *
     */
    class ViewHolder(rootView: View) : BaseViewHolder(rootView) {
        /**
         * Lazy, so each holder binds only the layout that its view type inflated.
         */
        val animationBinding by lazy { OnboardingAnimationBinding.bind(itemView)!! }
        val imageBinding by lazy { OnboardingPageImageBinding.bind(itemView)!! }

    }
}
