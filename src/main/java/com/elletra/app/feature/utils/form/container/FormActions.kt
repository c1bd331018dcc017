package com.elletra.app.feature.utils.form.container

/** What the form container's buttons do (FragmentFormContainerBinding: skip and next). */
interface FormActions {
    /**
     * Called when the skip button is pressed; nothing is returned to the container.
     */
    fun onSkip()
    /**
     * Called when the next button is pressed; any check of the input is up to the implementation.
     */
    fun onNext()
}
