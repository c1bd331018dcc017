/*
 * Converts SelravelUserVehicleInterface.SelravelVehicleBrand, an object with two required keys, id
 * and name. Moshi finds this class by the outer and inner class names joined with an underscore,
 * so renaming the nested class must be matched by renaming this one.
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
class SelravelUserVehicleInterface_SelravelVehicleBrandJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserVehicleInterface.SelravelVehicleBrand>() {
  /**
   * selectName returns 0 for id and 1 for name, the numbers fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserVehicleInterface.SelravelVehicleBrand)"

  /**
   * Example: {"id":5,"name":"A","extra":1} reads id 5 and name A and skips extra, while {"id":5}
   * throws because name is missing.
   */
  override fun fromJson(reader: JsonReader): SelravelUserVehicleInterface.SelravelVehicleBrand {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        -1 -> {
          // Additional keys are dropped, name and value both, so they do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserVehicleInterface.SelravelVehicleBrand(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  /**
   * Keys are written in the fixed order id then name, whatever order they arrived in.
   */
  override fun toJson(writer: JsonWriter, value: SelravelUserVehicleInterface.SelravelVehicleBrand?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
