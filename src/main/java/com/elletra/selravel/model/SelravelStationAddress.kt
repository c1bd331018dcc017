/*
 * Holds five optional address strings, any of which may be null; the country property maps to the
 * JSON key countryCode.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelravelStationAddress(
  @Json(name = "street")
  public val street: String?,
  @Json(name = "streetNumber")
  public val streetNumber: String?,
  @Json(name = "zipCode")
  public val zipCode: String?,
  @Json(name = "city")
  public val city: String?,
  @Json(name = "countryCode")
  public val country: String?
)
