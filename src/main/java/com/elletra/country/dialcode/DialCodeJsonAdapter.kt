/*
 * Reads and writes DialCode as a JSON object with the string fields countryCode and dialCode,
 * using one String adapter for both. Reading fills each known field by its index, skips unknown
 * names, and throws if a field is null or never appears. Writing emits both fields in a fixed
 * order.
 */
package com.elletra.country.dialcode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DialCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DialCode>() {
  /**
   * Indexes 0 and 1 match the branches in fromJson, so reordering these names changes which field
   * each value fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "dialCode")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  override fun toString(): String = "GeneratedJsonAdapter(DialCode)"

  override fun fromJson(reader: JsonReader): DialCode {
    reader.beginObject()
    var countryCode: String? = null
    var dialCode: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which sends it to the skip branch.
      when (reader.selectName(this.options)) {
        0 -> {
          val countryCodeValue = stringAdapter.fromJson(reader)
          countryCode = countryCodeValue
          // An explicit JSON null throws immediately, before any later fields are read.
          if (countryCodeValue == null) {
            throw JsonDataException("Non-null value 'countryCode' was null at ${reader.path}")
            }
        } 1 -> {
          val dialCodeValue = stringAdapter.fromJson(reader)
          dialCode = dialCodeValue
          if (dialCodeValue == null) {
            throw JsonDataException("Non-null value 'dialCode' was null at ${reader.path}")
            }
        } -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is consumed. For example, an object
    // containing only dialCode throws here for countryCode.
    if (countryCode == null) {
      throw JsonDataException("Required property 'countryCode' missing at ${reader.path}")
    }
    if (dialCode == null) {
      throw JsonDataException("Required property 'dialCode' missing at ${reader.path}")
    }
    return DialCode(
        countryCode = countryCode,
        dialCode = dialCode
        )
  }

  override fun toJson(writer: JsonWriter, value: DialCode?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("dialCode")
    stringAdapter.toJson(writer, value.dialCode)
    writer.endObject()
  }
}
