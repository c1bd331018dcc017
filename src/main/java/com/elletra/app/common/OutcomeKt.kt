/*
 * Returns a Value's payload, else null; a Value holding null looks the same.
 */
package com.elletra.app.common

fun <T> Outcome<T>.resultOrNull(): T? = (this as? Value)?.value
