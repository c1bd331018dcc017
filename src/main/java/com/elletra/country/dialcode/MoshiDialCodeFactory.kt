/*
 * When constructed, builds a Moshi instance and requests its adapter for a list of DialCode
 * values.
 */
package com.elletra.country.dialcode

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MoshiDialCodeFactory : DialCodeFactory {

    init {
        val type = Types.newParameterizedType(List::class.java, DialCode::class.java)
        val moshi = Moshi.Builder().build()
        moshi.adapter<List<DialCode>>(type)
    }

}
