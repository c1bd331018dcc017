package com.elletra.utils

/**
 * Receiver of the timer action; holds the flag the timer loop reads after each run.
 */
class TimerState {
    // When true, the timer loop stops after the current run
    private var cancelled = false

    fun isCancelled() = cancelled

    // Asks the timer loop to stop after the current run
    fun cancel() {
        cancelled = true
    }
}
