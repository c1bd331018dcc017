/*
 * Converts StationUsage to and from a JSON object in which the two seven-day figures are required
 * integers and lastStationUsageDate is an optional OffsetDateTime. fromJson reads the keys in any
 * order and skips unknown ones. It rejects an explicit null for either integer as soon as that
 * value is read, and it rejects a missing integer after the object ends. One primitive int adapter
 * serves both counts, and toJson writes the three keys in a fixed order and refuses a null
 * StationUsage.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.OffsetDateTime

class StationUsageJsonAdapter(moshi: Moshi) : JsonAdapter<StationUsage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last7DaysUsageCount",
      "last7DaysAvailabilityRate", "lastStationUsageDate")
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "last7DaysUsageCount")
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastStationUsageDate")
  
  override fun fromJson(reader: JsonReader): StationUsage {
    var last7DaysUsageCount: Int? = null
    var last7DaysAvailabilityRate: Int? = null
    var lastStationUsageDate: OffsetDateTime? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The elvis throw fires on a JSON null and gives the 'was null' error, instead of
          // leaving the local null for the later 'missing' check.
          last7DaysUsageCount = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'last7DaysUsageCount' was null at ${reader.path}")
          
        }
        1 -> {
          last7DaysAvailabilityRate = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'last7DaysAvailabilityRate' was null at ${reader.path}")
          
        }
        2 -> {
          // There is no null check here, so an absent key and a JSON null both leave
          // lastStationUsageDate null.
          lastStationUsageDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // Example: {"last7DaysUsageCount":3,"last7DaysAvailabilityRate":90} passes both checks and
    // yields a null lastStationUsageDate; dropping the rate key passes this check but throws at
    // the next one.
    if (last7DaysUsageCount == null) {
      throw JsonDataException("Required property 'last7DaysUsageCount' missing at ${reader.path}")
    }
    if (last7DaysAvailabilityRate == null) {
      throw JsonDataException("Required property 'last7DaysAvailabilityRate' missing at ${reader.path}")
    }
    return StationUsage(
        last7DaysUsageCount = last7DaysUsageCount,
        last7DaysAvailabilityRate = last7DaysAvailabilityRate,
        lastStationUsageDate = lastStationUsageDate
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: StationUsage?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last7DaysUsageCount")
    intAdapter.toJson(writer, value_.last7DaysUsageCount)
    writer.name("last7DaysAvailabilityRate")
    intAdapter.toJson(writer, value_.last7DaysAvailabilityRate)
    writer.name("lastStationUsageDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastStationUsageDate)
    writer.endObject()
  }
  
  override fun toString(): String = "GeneratedJsonAdapter(StationUsage)"
}
