package com.elletra.selravel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches assureNeededTokens in the given scope, reporting failures
 * to the given coroutine exception handler.
 */
fun SelravelInterfaceWrapper<*>.requestResponseCoroutine(
    scope: CoroutineScope,
    handler: CoroutineExceptionHandler
) = scope.launch(handler) {
    // Runs inside the launched coroutine, so an exception it throws goes to handler instead of the
    // caller.
    assureNeededTokens()
}
