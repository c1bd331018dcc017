/*
 * Converts a NewPassDTO to and from a JSON object with two string keys, "first" and "second".
 * fromJson collects each key into a local variable and ignores any other key. It throws
 * JsonDataException when either key is null or missing. toJson writes both keys in that order and
 * throws NullPointerException for a null DTO.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserInterface_ChangePasswordDTO_NewPassDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.ChangePasswordDTO.NewPassDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "second")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  override fun fromJson(reader: JsonReader): SelravelUserInterface.ChangePasswordDTO.NewPassDTO {
    var first: String? = null
    var second: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> first = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'first' was null at ${reader.path}")
        // A repeated key overwrites the earlier value, so {"first":"a","first":"b"} keeps "b". If
        // "second" never appears, the build step below still throws.
        1 -> second = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'second' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required checks run only once the whole object has been consumed. A missing key is
    // therefore reported even when the other key was present and valid.
    return SelravelUserInterface.ChangePasswordDTO.NewPassDTO(
        first = first ?: throw JsonDataException(
            "Required property 'first' missing at ${reader.path}"),
        second = second ?: throw JsonDataException(
            "Required property 'second' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.ChangePasswordDTO.NewPassDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    stringAdapter.toJson(writer, value.first)
    writer.name("second")
    stringAdapter.toJson(writer, value.second)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(SelravelUserInterface.ChangePasswordDTO.NewPassDTO)"
}
