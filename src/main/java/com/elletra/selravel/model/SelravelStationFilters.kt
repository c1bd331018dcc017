/*
 * Holds a box of required latitude and longitude limits and a required connectorSpeedsGreater
 * value, plus optional list and flag filters. Several properties differ from their JSON keys, such
 * as minLng for min-lon and authenticationMethods for stationAccess.
 */
package com.elletra.selravel.model

import app.charging.station.TariffElement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelravelStationFilters(
  @Json(name = "min-lat")
  public val minLat: Double,
  @Json(name = "max-lat")
  public val maxLat: Double,
  @Json(name = "min-lon")
  public val minLng: Double,
  @Json(name = "max-lon")
  public val maxLng: Double,
  @Json(name = "connectorTypes")
  public val connectorTypes: List<String>?,
  @Json(name = "isAvailable")
  public val isAvailable: Boolean?,
  @Json(name = "tariffs")
  public val tariffs: List<TariffElement.PriceComponent.ComponentType>?,
  @Json(name = "connectorSpeedsGreater")
  public val connectorSpeedsGreater: Int,
  @Json(name = "stationAccess")
  public val authenticationMethods: List<String>?
)
