/*
 * A failed Outcome that carries only a text message, empty by default.
 */
package com.elletra.app.common

class Failure<T>(val message: String = "") : Outcome<T>() {
    constructor(message: CharSequence) : this(message.toString())
}
