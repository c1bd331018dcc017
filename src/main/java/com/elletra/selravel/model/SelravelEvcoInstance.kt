/*
 * Pairs a required instance string with its required check digit, both non-null in JSON.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelravelEvcoInstance(
  @Json(name = "instance")
  public val instance: String,
  @Json(name = "checkDigit")
  public val checkDigit: String
)
