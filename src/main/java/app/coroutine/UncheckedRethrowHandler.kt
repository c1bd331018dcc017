/*
 * An exception handler that hands every exception back to its caller by throwing it again,
 * registered under the given key.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It becomes the coroutine's handler only when the key passed in is CoroutineExceptionHandler.Key.
 */
class UncheckedRethrowHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
