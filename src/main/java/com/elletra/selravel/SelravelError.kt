package com.elletra.selravel

import com.elletra.utils.ElletraException

/**
 * Sealed root of errors given to the error listener, each carrying an ElletraException.
 */
sealed class SelravelError {
    abstract val elletraException: ElletraException
}
