/*
 * A coroutine exception handler whose only action is to throw the received exception again, keyed
 * by the constructor argument.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentRethrowHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Nothing is logged or recorded here; the exception leaves the handler exactly as it came in.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw exception
    }
}
