package com.elletra.app.common

import com.elletra.utils.ElletraException
import com.elletra.utils.UnknownElletraException

/**
 * Passes ElletraException instances through unchanged and wraps anything else, keeping the
 * original as the cause.
 */
fun Throwable.asElletraException(): ElletraException {
    return this as? ElletraException ?: UnknownElletraException("Error casting exception to ElletraException", this)
}
