/*
 * Coroutine exception handler that rethrows every exception it receives.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Lookup goes by key, so it acts as the handler only under CoroutineExceptionHandler.Key.
 */
class ExceptionRethrowHandlerA(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
