/*
 * Starts a coroutine in a caller-supplied scope that runs the service's assureNeededTokens with
 * the given exception handler, and returns its Job.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConnectionLauncher(
    private val service: SelravelInterfaceWrapper<*>,
    private val handler: CoroutineExceptionHandler
) {
    fun start(scope: CoroutineScope): Job {
        // launch returns at once; the handler sees the failure only if this coroutine has no
        // parent job.
        return scope.launch(handler) {
            service.assureNeededTokens()
        }
    }
}
