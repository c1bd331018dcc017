package com.elletra.utils

/**
 * This exception is thrown in case of network failures
 */
class NetworkConnectionFailureException(cause: Throwable) : ElletraException(
    "A network exception occurred talking to the server or when an unexpected exception occurred" +
            " creating the request or processing the response.",
    cause
)
