package com.elletra.app.feature.onboarding

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Implementation of [MultiItemEntity] to handle both pages that show an animation or an image
 *
 */
class OnboardingPageItem(val page: OnboardingPage) : MultiItemEntity {

    /**
     * Exhaustive over the sealed Media, so a new media type won't compile until it gets an id
     * here.
     */
    override fun getItemType(): Int = when (page.media) {
        is OnboardingPage.Media.AnimationMedia -> 0
        is OnboardingPage.Media.ImageMedia -> 1
    }
}
