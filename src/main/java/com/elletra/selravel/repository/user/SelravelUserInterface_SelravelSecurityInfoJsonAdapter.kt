/*
 * Converts a SelravelSecurityInfo to and from a JSON object with a single required string key,
 * "evcoId". fromJson skips any other key and throws JsonDataException if "evcoId" is null or
 * missing. toJson writes that one key and throws on a null DTO.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserInterface_SelravelSecurityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.SelravelSecurityInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("evcoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "evcoId")

  /**
   * An empty object {} passes through the loop without assigning anything and then fails the
   * required check after endObject.
   */
  override fun fromJson(reader: JsonReader): SelravelUserInterface.SelravelSecurityInfo {
    var evcoId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> evcoId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'evcoId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so an unknown key that holds an object or an
          // array is dropped in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserInterface.SelravelSecurityInfo(
        evcoId = evcoId ?: throw JsonDataException(
            "Required property 'evcoId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.SelravelSecurityInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("evcoId")
    stringAdapter.toJson(writer, value.evcoId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserInterface.SelravelSecurityInfo)"
}
