/*
 * Converts SelravelStationAddress to and from a JSON object with five optional string keys,
 * handling all of them through one shared nullable string adapter. Reading accepts missing, null
 * or unknown keys and never throws for absent data. Writing emits all five keys in a fixed order.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelStationAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelStationAddress>() {
  /**
   * Positions 0 to 4 match the when branches in fromJson, so inserting a key in the middle of the
   * list would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "streetNumber", "zipCode",
      "city", "countryCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "street")

  public override fun fromJson(reader: JsonReader): SelravelStationAddress {
    reader.beginObject()
    var street: String? = null
    var streetNumber: String? = null
    var zipCode: String? = null
    var city: String? = null
    var country: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = nullableStringAdapter.fromJson(reader)
        1 -> streetNumber = nullableStringAdapter.fromJson(reader)
        2 -> zipCode = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        // A JSON countryCode value lands in country, and toJson writes it back under countryCode,
        // so the rename round-trips.
        4 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelStationAddress(
        street = street,
        streetNumber = streetNumber,
        zipCode = zipCode,
        city = city,
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelStationAddress?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    // Null properties are passed to the writer as nulls, and whether the key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("streetNumber")
    nullableStringAdapter.toJson(writer, value.streetNumber)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SelravelStationAddress)"
}
