/*
 * Starts a coroutine that calls assureNeededTokens on the wrapped service in the given scope,
 * adding the handler, and returns the Job.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyncLauncher(
    private val service: SelravelInterfaceWrapper<*>,
    private val handler: CoroutineExceptionHandler
) {
    fun start(scope: CoroutineScope): Job {
        // launch does not wait, so the call may still be running or not yet begun when start
        // returns.
        return scope.launch(handler) {
            service.assureNeededTokens()
        }
    }
}
