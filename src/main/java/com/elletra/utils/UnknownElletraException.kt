package com.elletra.utils

/**
 * This exception is thrown wrapping an unexpected exception during processing
 */
open class UnknownElletraException(message: String, cause: Throwable) :
    ElletraException(message, cause)
