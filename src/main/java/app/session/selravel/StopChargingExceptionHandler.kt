/*
 * Coroutine exception handler used with the stop call's token check; it rethrows whatever
 * exception it is handed instead of handling it.
 */
package app.session.selravel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StopChargingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception // report up the stack
    }
}
