/*
 * A coroutine exception handler registered under a caller-chosen context key; only with
 * CoroutineExceptionHandler.Key does kotlinx.coroutines consult it when a launched coroutine
 * fails.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Rethrows every exception it receives.
private class RefreshExceptionHandler constructor(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }

}
