/*
 * A coroutine exception handler that throws each exception it receives back out unchanged, under a
 * key the caller picks.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines find their handler only under CoroutineExceptionHandler.Key, so any other key leaves
 * this element unused as a handler.
 */
class FailFastRethrowHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
