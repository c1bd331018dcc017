package com.elletra.utils

/**
 * This exception is thrown when provided entity is not found
 */
class EntityNotFoundException(message: String = "Entity not found") :
    ElletraException(message)
