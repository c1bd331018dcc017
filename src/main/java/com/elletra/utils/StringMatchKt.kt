/*
 * Case-insensitive match against several candidates; no candidates returns false.
 */
package com.elletra.utils

fun String.equalsAnyIgnoringCase(vararg otherString: String): Boolean = otherString.any { it.equals(this, true) }
