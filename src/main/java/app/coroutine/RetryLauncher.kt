/*
 * Runs the service's assureNeededTokens in a new coroutine of the caller's scope with the given
 * handler in its context.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RetryLauncher(
    private val service: SelravelInterfaceWrapper<*>,
    private val handler: CoroutineExceptionHandler
) {
    fun start(scope: CoroutineScope): Job {
        // The handler is used only when this is a root coroutine; under a parent job, the failure
        // goes to that parent.
        return scope.launch(handler) {
            service.assureNeededTokens()
        }
    }
}
