/*
 * Converts SelravelVehicleModel, with required id and name and an optional photo URL. The JSON key
 * is spelled photoUrl while the Kotlin property is photoURL. The adapter bridges the two spellings
 * in both directions, so both must stay as they are for round trips to work.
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
class SelravelUserVehicleInterface_SelravelVehicleModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserVehicleInterface.SelravelVehicleModel>() {
  /**
   * Index 2 is "photoUrl" with a lower-case "rl". Matching is exact, so a "photoURL" key in the
   * input would be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "photoUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The last argument is the property name, photoURL, which only labels Moshi's own errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photoURL")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserVehicleInterface.SelravelVehicleModel)"

  override fun fromJson(reader: JsonReader): SelravelUserVehicleInterface.SelravelVehicleModel {
    var id: Long? = null
    var name: String? = null
    var photoURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // An absent, null or present value all succeed. If the key repeats, only its last
        // occurrence counts.
        2 -> photoURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":7,"name":"A"} builds a model with photoURL null, while {"name":"A"} throws
    // for id.
    return SelravelUserVehicleInterface.SelravelVehicleModel(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        photoURL = photoURL
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserVehicleInterface.SelravelVehicleModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // Written back under photoUrl, the same key fromJson reads.
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value.photoURL)
    writer.endObject()
  }
}
