/*
 * Encodes byte arrays as Base64 text on a single line, since NO_WRAP omits line breaks.
 */
package com.elletra.app.base

import android.util.Base64
import com.elletra.utils.ByteArrayEncoder

internal class Base64Encoder : ByteArrayEncoder {
    override fun encode(byteArray: ByteArray): String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
}
