/*
 * Defines a coroutine context element, registered under the key it is given, that acts as an
 * exception handler by rethrowing what it receives.
 */
package com.elletra.connector

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Rethrows any uncaught exception of a child coroutine
class ConnectorExceptionHandler(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument is not consulted; the received Throwable is thrown unchanged.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw  exception
    }
}
