/*
 * Launches assureNeededTokens on the wrapped service as a coroutine in the given scope, with the
 * handler added, and returns the Job.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReconnectLauncher(
    private val service: SelravelInterfaceWrapper<*>,
    private val handler: CoroutineExceptionHandler
) {
    fun start(scope: CoroutineScope): Job {
        // The call runs on the scope's dispatcher after start returns; cancel or join the Job to
        // control it.
        return scope.launch(handler) {
            service.assureNeededTokens()
        }
    }
}
