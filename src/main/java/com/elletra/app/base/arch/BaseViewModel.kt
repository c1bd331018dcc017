/*
 * Base ViewModel that runs background work through a JobWrapper and turns failures into UI events.
 * Work started with launchIoJob or launchQuietIoJob has the two authentication exceptions caught
 * and logged. launchRetriableIo adds a second layer: connectivity and parsing failures become a
 * RetriableFailedAction emitted on retriableActions. loadInitialData uses that path once per load
 * cycle, and reloadData starts a new cycle. onCleared cancels every job the runner holds.
 */
package com.elletra.app.base.arch

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.app.livedata.EventLiveData
import com.elletra.utils.ElletraException.Account.CredentialsIncorrectException
import com.elletra.utils.UnknownElletraException
import com.elletra.utils.UserIsNotAuthenticatedException
import com.squareup.moshi.JsonDataException
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import org.koin.core.KoinComponent

abstract class BaseViewModel: ViewModel(), KoinComponent {
    /**
     * Lazy with no synchronization. It is resolved at the latest when jobRunner is constructed
     * below, during ViewModel construction.
     */
    protected val storage by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AuthenticationService>() }
    protected val analytics by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AnalyticsLogger>() }
    protected val repository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ExceptionFormatter>() }

    /**
     * Must be declared before loading, because property initializers run in order and loading
     * reads jobRunner.isRunning.
     */
    protected val jobRunner: JobWrapper = BaseJobWrapper(storage)

    val errorMessages = EventLiveData<String>()

    /**
     * Guards loadInitialData. It is set when the load is launched, not when it succeeds.
     */
    private var initialDataLoaded = false

    /**
     * Payload for a retry prompt: the formatted error text, a string resource for the button and
     * the callback to run.
     */
    data class RetriableFailedAction(
        val readableMessage: String,
        @StringRes val actionTitleResId: Int,
        val retryAction: () -> Unit
    )

    val retriableActions = EventLiveData<RetriableFailedAction>()

    val loading: LiveData<Boolean> = jobRunner.isRunning

    init {
        analytics.logMessage("ViewModel '${javaClass.name}' initialized")
    }

    /**
     * Only CredentialsIncorrectException and UserIsNotAuthenticatedException are caught here. They
     * are wrapped so the log shows they escaped the work block, and any other exception goes on to
     * the job runner.
     */
    fun launchIoJob(work: suspend CoroutineScope.() -> Unit): Job {
        return jobRunner.startIOJob {
            try {
                work()
            } catch (error: CredentialsIncorrectException) {
                analytics.logError("CredentialsIncorrectException not catched when doing IOJob", UncatchedAuthenticationException(error), "error_unauthorized")
            } catch (error: UserIsNotAuthenticatedException) {
                analytics.logError("UserIsNotAuthenticatedException not catched when doing IOJob", UncatchedAuthenticationException(error), "error_not_authenticated")
            }
        }
    }

    fun launchQuietIoJob(work: suspend CoroutineScope.() -> Unit): Job {
        return jobRunner.startQuietIOJob {
            try {
                work()
            } catch (error: CredentialsIncorrectException) {
                analytics.logError("CredentialsIncorrectException not catched when doing quiet IOJob", UncatchedAuthenticationException(error), "error_unauthorized")
            } catch (error: UserIsNotAuthenticatedException) {
                analytics.logError("UserIsNotAuthenticatedException not catched when doing quiet IOJob", UncatchedAuthenticationException(error), "error_not_authenticated")
            }
        }
    }

    /**
     * Only the exception and its direct cause are checked. An IOException whose cause is a
     * SocketTimeoutException gets a retry, but an UnknownHostException nested two levels deep is
     * rethrown.
     */
    protected fun launchRetriableIo(work: suspend () -> Unit, onRetry: () -> Unit) {
        launchIoJob {
            try {
                work()
            } catch (e: Exception) {
                // Only connectivity and parsing failures are offered a retry; anything else propagates
                if (e is UnknownHostException ||
                    e.cause is UnknownHostException ||
                    e is SocketException ||
                    e.cause is SocketException ||
                    e is SocketTimeoutException ||
                    e.cause is SocketTimeoutException ||
                    e is JsonDataException ||
                    e.cause is JsonDataException ||
                    e is UnknownElletraException ||
                    e.cause is UnknownElletraException) {

                    analytics.logError("Error catch in retriable action", e)
                    // The retry button uses R.string.action_retry and runs onRetry when chosen.
                    postRetriableFailure(e, R.string.action_retry, onRetry)
                } else {
                    // Rethrown into launchIoJob, which catches only the two authentication
                    // exceptions, so any other error leaves this method unhandled.
                    throw e
                }
            }
        }
    }

    fun launchIfAuthenticated(
        whenUserIsAuthenticated: suspend () -> Unit,
        whenUserIsNotAuthenticated: suspend () -> Unit
    ): Job {
        // Delegates entirely to the job runner, which decides which block runs.
        return jobRunner.toggleJobsBasedOnAuthentication(whenUserIsAuthenticated, whenUserIsNotAuthenticated)
    }

    fun <T> bindLiveDataToFlow(
        liveData: MutableLiveData<T>,
        getFlow: suspend () -> Flow<T>
    ) {
        // Collection lasts until the flow completes or the job is cancelled. postValue may
        // coalesce values posted in quick succession, so the observer can see only the latest one.
        launchQuietIoJob {
            val flow = getFlow()
            flow.collect { item ->
                liveData.postValue(item)
            }
        }
    }

    /**
     * Convenience overload that wraps an existing flow in the supplier form.
     */
    fun <T> bindLiveDataToFlow(
        liveData: MutableLiveData<T>,
        flow: Flow<T>
    ) = bindLiveDataToFlow(liveData) { flow }

    protected fun postRetriableFailure(
        exception: Exception,
        @StringRes actionTitleResId: Int,
        retryAction: () -> Unit
    ) {
        RetriableFailedAction(
            exception.readableMessage,
            actionTitleResId,
            retryAction
        ).also { action ->
            retriableActions.emit(action)
        }
    }

    /**
     * Formats through ExceptionFormatter and takes toString of the result as the user-facing text.
     */
    protected val Exception.readableMessage: String
        get() = repository.formatException(this).toString()

    /**
     * Clearing the flag first is required, or loadInitialData would return at once; this is the
     * retry callback for the initial load.
     */
    open fun reloadData() {
        initialDataLoaded = false
        loadInitialData()
    }

    override fun onCleared() {
        super.onCleared()

        // Stops outstanding work so no LiveData is posted after the ViewModel is gone.
        jobRunner.cancelAllJobs()
    }

    open suspend fun onLoadInitialRetriableData() { }

    fun loadInitialData() {
        // Repeat calls, such as from repeated view creation, do nothing until reloadData clears
        // the flag.
        if (initialDataLoaded) {
            // Already loaded
            return
        }

        launchRetriableIo(
            work = { onLoadInitialRetriableData() },
            onRetry = { reloadData() }
        )

        // Set right after launching, so a failed load stays marked as loaded until reloadData
        // runs.
        initialDataLoaded = true
    }

    /**
     * Marks an authentication error that reached launchIoJob or launchQuietIoJob uncaught, keeping
     * the original as its cause.
     */
    class UncatchedAuthenticationException(cause: Throwable): RuntimeException(cause)
}
