package com.elletra.selravel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error body read from failed responses; JSON key error maps to errorName, and each field may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class SelravelErrorBodyResponse(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "error")
    val errorName: String?,
)
