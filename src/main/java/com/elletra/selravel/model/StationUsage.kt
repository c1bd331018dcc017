/*
 * Holds a station's usage count and availability rate for the last seven days, plus an optional
 * time of last use, and binds each property to a JSON name spelled the same way.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class StationUsage(
  @field:Json(name = "last7DaysUsageCount")
  val last7DaysUsageCount: Int,
  @field:Json(name = "last7DaysAvailabilityRate")
  val last7DaysAvailabilityRate: Int,
  @field:Json(name = "lastStationUsageDate")
  val lastStationUsageDate: OffsetDateTime?
)
