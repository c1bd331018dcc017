/*
 * Launches a coroutine in the given scope that calls the wrapper's assureNeededTokens, using the
 * handler currently held in the shared reference.
 */
package app.coroutines

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LaunchA(val wrapper: SelravelInterfaceWrapper<*>, val handler: Ref.ObjectRef<CoroutineExceptionHandler>) {
    /**
     * Reads handler.element on every call, so a handler swapped into the reference later applies
     * to later launches; returns the Job without waiting.
     */
    fun launch(scope: CoroutineScope) = scope.launch(
        handler.element
    ) { wrapper.assureNeededTokens() }
}
