package com.elletra.app.feature.onboarding

/**
 * Represents the data to be shown on an onboarding page
 *
 */
data class OnboardingPage(val title: String, val text: String, val media: Media) {

    sealed class Media {

        class AnimationMedia(val resourceName: String) : Media()
        /**
         * The protected constructor means resourceId stays 0 unless set from inside the class.
         */
        class ImageMedia protected constructor() : Media() {
            var resourceId: Int = 0
                private set
        }
    }
}
