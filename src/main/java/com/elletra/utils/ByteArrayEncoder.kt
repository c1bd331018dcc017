/*
 * Declares one contract for turning a byte array into a string.
 */
package com.elletra.utils

interface ByteArrayEncoder {

    fun encode(bytes: ByteArray): String
}
