package com.elletra.utils

/**
 * This exception is thrown when User is not authenticated
 */
class UserIsNotAuthenticatedException : ElletraException("User is not logged in")
