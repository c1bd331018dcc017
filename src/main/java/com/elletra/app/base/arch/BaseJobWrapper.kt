/*
 * Runs coroutine work on three separate IO scopes, each with its own SupervisorJob, so a failing
 * child does not cancel its siblings. Only work started through startIOJob is tracked: each launch
 * and each completion recomputes isRunning from the IO job's active children. Work started through
 * startQuietIOJob is not tracked, and toggleJobsBasedOnAuthentication uses that path to collect
 * the login flow while starting its callbacks on the auth scope.
 */
package com.elletra.app.base.arch

import androidx.lifecycle.MutableLiveData
import com.elletra.app.extensions.livedata.assignValue
import com.elletra.authentication.AuthenticationService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import timber.log.Timber

class BaseJobWrapper(
    private val authenticationService: AuthenticationService
) : JobWrapper, KoinComponent {

    private val ioJob: CompletableJob
    private val ioScope: CoroutineScope

    private val quietJob: CompletableJob
    private val quietScope: CoroutineScope

    private val authJob: CompletableJob
    private val authScope: CoroutineScope

    /**
     * Starts at false, so observers get a value before any job has been started.
     */
    override val isRunning: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.assignValue(false)
    }

    init {

        ioJob = SupervisorJob()
        ioScope = CoroutineScope(Dispatchers.IO.plus(ioJob))

        quietJob = SupervisorJob()
        quietScope = CoroutineScope(Dispatchers.IO.plus(quietJob))

        authJob = SupervisorJob()
        authScope = CoroutineScope(Dispatchers.IO.plus(authJob))
    }

    private fun updateRunningState() {
        // This is true while at least one tracked job is still active, so it stays true until the
        // last of several overlapping jobs finishes.
        isRunning.assignValue(ioJob.children.any { it.isActive })
    }

    override fun toggleJobsBasedOnAuthentication(
        whenUserIsAuthenticated: suspend () -> Unit,
        whenUserIsNotAuthenticated: suspend () -> Unit
    ): Job =
        startQuietIOJob {
            authenticationService.getUserLoggedInFlow()
                .collect {
                    // Cancels the children started for the previous emission before launching new
                    // work, so only the current state's callback is meant to be running.
                    authJob.cancelChildren()
                    if (!it) {
                        Timber.d("USER IS NOT AUTHENTICATED")
                        authScope.launch {
                            whenUserIsNotAuthenticated()
                        }
                    } else {
                        Timber.d("USER IS NOW AUTHENTICATED!!")
                        authScope.launch {
                            whenUserIsAuthenticated()
                        }
                    }
                }

        }

    override fun startQuietIOJob(work: suspend CoroutineScope.() -> Unit): Job =
        quietScope.launch { work() }


    override fun startIOJob(work: suspend CoroutineScope.() -> Unit): Job {
        val job = ioScope.launch {
            try {
                work()
            } catch (e: CancellationException) {
                return@launch
            }
        }
        // This runs on every outcome (normal end, failure or cancellation), so isRunning falls
        // back to false once no tracked job remains.
        job.invokeOnCompletion {
            updateRunningState()
        }
        // we force a check on the [Job]
        updateRunningState()
        return job
    }

    override fun cancelAllJobs() {
        // These calls cancel the parent jobs themselves, not only their children, so any job
        // launched on these scopes afterwards starts out cancelled.
        ioJob.cancel()
        quietJob.cancel()
        authJob.cancel()
    }

}
