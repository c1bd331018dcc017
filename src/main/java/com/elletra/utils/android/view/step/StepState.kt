/*
 * The three places a step can be in; StepTabView.setState maps each to an indicator color and
 * size.
 */
package com.elletra.utils.android.view.step

enum class StepState {
    PAST, CURRENT, FUTURE
}
