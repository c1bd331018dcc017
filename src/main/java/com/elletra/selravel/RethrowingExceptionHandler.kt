/*
 * Coroutine exception handler registered under a caller-chosen key; coroutines find it as their
 * handler only when that key is CoroutineExceptionHandler's.
 */
package com.elletra.selravel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Rethrows every uncaught coroutine exception */
class RethrowingExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Nothing is logged or wrapped; the same Throwable leaves this method.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
