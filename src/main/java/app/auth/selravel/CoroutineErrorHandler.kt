/*
 * Supplies a coroutine context element, stored under whatever key its constructor receives, whose
 * handler sends each exception it is given straight back out to the caller.
 */
package app.auth.selravel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler that rethrows every exception it receives.
 */
class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
