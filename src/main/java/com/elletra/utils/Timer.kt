package com.elletra.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.math.max

/**
 * Timer implemented using convenient coroutine builder.
 * [action] lambda that is to be executed by timer, waiting [periodMillis]ms between runs.
 * If [compensateElapsed] is true, the time elapsed since the start of the last run is
 * subtracted from the wait. The loop ends once the [TimerState] reports so after a run.
 */
fun CoroutineScope.timer(
    periodMillis: Long,
    compensateElapsed: Boolean,
    action: suspend TimerState.() -> Unit): Job = launch {
    val s = TimerState()
    // Start time of the run just made, used to shorten the next wait when compensating.
    var tS = System.currentTimeMillis()
    s.action()
    while (true) {
        val elapsed = System.currentTimeMillis() - tS
        // Checked after every run, so the action always runs at least once and the loop stops
        // before any further wait.
        if (s.isCancelled()) break
        if (compensateElapsed) {
            // A run longer than the period gives a zero delay, so the next run starts at once
            // instead of waiting.
            delay(max(0L, periodMillis - elapsed))
        } else {
            delay(periodMillis)
        }
        // Lets cancellation and other coroutines in the scope proceed before the next run.
        yield()
        tS = System.currentTimeMillis()
        s.action()
    }
}
