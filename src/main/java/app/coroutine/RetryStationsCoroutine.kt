/*
 * Starts a coroutine whose only step is having the wrapped Selravel service assure its needed
 * tokens.
 */
package app.coroutine

import com.elletra.selravel.SelravelInterfaceWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RetryStationsCoroutine(private val selravelService: SelravelInterfaceWrapper<*>, private val exceptionHandlerRef: Ref.ObjectRef<CoroutineExceptionHandler>) {
    /**
     * As a member extension it requires this instance in scope, and each call reads the Ref's
     * current handler when it launches.
     */
    fun CoroutineScope.retry(): Job = this.launch(exceptionHandlerRef.element) {
        selravelService.assureNeededTokens()
    }

}
