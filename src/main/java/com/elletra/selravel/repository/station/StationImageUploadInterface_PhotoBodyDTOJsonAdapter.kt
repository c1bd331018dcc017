/*
 * Converts StationImageUploadInterface.PhotoBodyDTO to and from a one-key JSON object, mapping the
 * "image" key to base64Image through a String adapter from Moshi. Reading skips extra keys, and if
 * "image" repeats, the last value wins.
 */
package com.elletra.selravel.repository.station

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StationImageUploadInterface_PhotoBodyDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationImageUploadInterface.PhotoBodyDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "base64Image")

  public override fun fromJson(reader: JsonReader): StationImageUploadInterface.PhotoBodyDTO {
    var base64Image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for image is rejected here, before the missing-key check runs.
        0 -> base64Image = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'base64Image' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If image never appeared, for example in {"other": 1}, this throws only after the whole
    // object has been consumed.
    return StationImageUploadInterface.PhotoBodyDTO(base64Image ?: throw
            JsonDataException("Required property 'base64Image' missing at ${reader.path}"))
  }

  /**
   * Writes exactly one key, "image"; a null DTO throws unless the adapter is wrapped with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter,
      value: StationImageUploadInterface.PhotoBodyDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.base64Image)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"StationImageUploadInterface.PhotoBodyDTO"})"
}
