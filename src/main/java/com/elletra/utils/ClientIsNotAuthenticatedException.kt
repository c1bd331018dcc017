package com.elletra.utils

/**
 * This exception is thrown when Client is not authenticated
 */
class ClientIsNotAuthenticatedException : ElletraException("Client is not authenticated")
