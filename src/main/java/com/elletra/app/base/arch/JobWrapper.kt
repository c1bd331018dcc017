package com.elletra.app.base.arch

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface JobWrapper {

    /**
     * Starts false; reflects only jobs started with startIOJob.
     */
    val isRunning: LiveData<Boolean>


    /**
     * Cancels all jobs started through this wrapper, which all run on IO threads.
     */
    fun cancelAllJobs()

    /**
     * Starts [work] on an IO scope without tracking it in [isRunning].
     */
    fun startQuietIOJob(work: suspend CoroutineScope.() -> Unit): Job

    /**
     * Starts [work] on an IO scope and tracks it in [isRunning], which is true while any job
     * started this way is still active. A [java.util.concurrent.CancellationException] thrown
     * by [work] is swallowed.
     */
    fun startIOJob(work: suspend CoroutineScope.() -> Unit): Job

    /**
     * Runs [whenUserIsAuthenticated] or [whenUserIsNotAuthenticated] each time the
     * authentication state is emitted, cancelling the work started for the previous state.
     */
    fun toggleJobsBasedOnAuthentication(
        whenUserIsAuthenticated: suspend () -> Unit,
        whenUserIsNotAuthenticated: suspend () -> Unit
    ): Job
}
