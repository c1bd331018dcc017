/*
 * Uppercase hex, two digits per byte, no separators; -1 gives FF.
 */
package com.elletra.utils

fun ByteArray.formatInHex(): String = joinToString("") { b ->
    String.format("%02X", b)
}
