package com.elletra.app.location

/**
 * A single shared instance, so comparing by identity is enough.
 */
object Unavailable : LocationState()
