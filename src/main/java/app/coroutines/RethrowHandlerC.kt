/*
 * Provides a coroutine exception handler that rethrows every uncaught exception it receives rather
 * than handling it.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Because context lookup goes by key, this is found as the exception handler only when given
 * CoroutineExceptionHandler.Key.
 */
class RethrowHandlerC(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
