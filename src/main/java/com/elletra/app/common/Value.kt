/*
 * Successful Outcome holding one value; it is open, and EmptySuccess extends it.
 */
package com.elletra.app.common

open class Value<T>(val value: T) : Outcome<T>()
