/*
 * Starts a coroutine that only asks the wrapped Selravel service to assure its needed tokens.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ReloadStationsCoroutine(private val selravelService: SelravelInterfaceWrapper<*>, private val exceptionHandlerRef: Ref.ObjectRef<CoroutineExceptionHandler>) {
    /**
     * As a member extension it is callable only with this instance in scope, and the handler in
     * the Ref is read anew at each launch.
     */
    fun CoroutineScope.reload(): Job = this.launch(exceptionHandlerRef.element) {
        selravelService.assureNeededTokens()
    }

}
