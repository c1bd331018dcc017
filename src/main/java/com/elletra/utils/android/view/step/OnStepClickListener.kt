/*
 * Callback for a click on one step tab, with the tab's position.
 */
package com.elletra.utils.android.view.step

interface OnStepClickListener {

    fun onStepClick(step: StepTabView, position: Int)
}
