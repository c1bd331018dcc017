/*
 * Converts VehiclePhotoParam, a one-field body whose property base64Photo is carried under the
 * JSON key photo. The value is handled as an opaque string: nothing here checks or decodes its
 * contents.
 */
package com.elletra.selravel.repository.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Written by hand in the form of the generated adapters: required fields throw on null or when
 * missing, unknown keys are skipped.
 */
class SelravelUserVehicleInterface_VehiclePhotoParamJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserVehicleInterface.VehiclePhotoParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo")

  /**
   * A plain String adapter. The whole photo string is read or written at once, with no check on
   * its length.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "base64Photo")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserVehicleInterface.VehiclePhotoParam)"

  override fun fromJson(reader: JsonReader): SelravelUserVehicleInterface.VehiclePhotoParam {
    var base64Photo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null photo throws here. An absent photo throws after the loop, with the property name
        // base64Photo in the message.
        0 -> base64Photo = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'base64Photo' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserVehicleInterface.VehiclePhotoParam(
        base64Photo = base64Photo ?: throw JsonDataException("Required property 'base64Photo' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserVehicleInterface.VehiclePhotoParam?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // photo is the key written, the same one fromJson looks up.
    writer.name("photo")
    stringAdapter.toJson(writer, value.base64Photo)
    writer.endObject()
  }
}
