/*
 * Converts SelravelVehicleIdResponse, whose single required value is carried under the JSON key
 * vehicle_id but held in the Kotlin property vehicleId. The key is used on the wire in both
 * directions; the property name appears only in error texts.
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
class SelravelUserVehicleInterface_SelravelVehicleIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserVehicleInterface.SelravelVehicleIdResponse>() {
  /**
   * The snake_case key is matched exactly. A "vehicleId" key in the input would be skipped as
   * unknown, and the value would then be reported as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "vehicleId")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserVehicleInterface.SelravelVehicleIdResponse)"

  override fun fromJson(reader: JsonReader): SelravelUserVehicleInterface.SelravelVehicleIdResponse {
    var vehicleId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null vehicle_id fails immediately, while an absent one fails after the loop.
        0 -> vehicleId = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'vehicleId' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserVehicleInterface.SelravelVehicleIdResponse(
        vehicleId = vehicleId ?: throw JsonDataException("Required property 'vehicleId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserVehicleInterface.SelravelVehicleIdResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the wire key again, so fromJson reads back what toJson writes.
    writer.name("vehicle_id")
    longAdapter.toJson(writer, value.vehicleId)
    writer.endObject()
  }
}
