package com.elletra.app.common

/**
 * The message defaults to an empty string when none is given.
 */
class Failure<T>(val humanReadableMessage: String = "") : Outcome<T>() {
    constructor(humanReadableMessage: CharSequence) : this(humanReadableMessage.toString())
}
