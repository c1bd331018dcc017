/*
 * Launches a coroutine in the receiver scope that calls assureNeededTokens on the wrapper.
 */
package app.coroutines

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuspendLaunchA(
    private val wrapper: SelravelInterfaceWrapper<*>,
    private val handler: Ref.ObjectRef<CoroutineExceptionHandler>,
) {
    /**
     * Reads handler.element on each call, so reassigning it affects only later launches.
     */
    operator fun CoroutineScope.invoke() = launch(handler.element) {
        wrapper.assureNeededTokens()
    }
}
