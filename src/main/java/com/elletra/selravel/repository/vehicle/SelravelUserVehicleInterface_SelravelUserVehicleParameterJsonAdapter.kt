/*
 * Converts the add/update request body SelravelUserVehicleParameter to and from JSON with Moshi.
 * toJson writes variantId under the key "variant", followed by the four optional fields. fromJson
 * collects keys into nullable locals the same way the vehicle adapter does, and only variant is
 * required.
 */
package com.elletra.selravel.repository.vehicle

import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelUserVehicleParameter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelUserVehicleInterface_SelravelUserVehicleParameterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserVehicleInterface.SelravelUserVehicleParameter>() {
  /**
   * The indices 0 to 4 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variant", "vin", "year",
      "nickname", "color")

  /**
   * variantId is the Kotlin name, and the JSON key stays "variant" as listed in options.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "variantId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vin")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("SelravelUserVehicleInterface.SelravelUserVehicleParameter").append(')')
      }

  public override fun fromJson(reader: JsonReader): SelravelUserVehicleParameter {
    var variantId: Long? = null
    var vin: String? = null
    var year: Int? = null
    var nickname: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error text names the Kotlin property variantId, not the JSON key variant.
        0 -> variantId = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'variantId' was null at ${reader.path}")
        1 -> vin = nullableStringAdapter.fromJson(reader)
        2 -> year = nullableIntAdapter.fromJson(reader)
        3 -> nickname = nullableStringAdapter.fromJson(reader)
        4 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, but a "variant" that holds an object instead of a number
          // fails in longAdapter.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only variantId is required. For example, {"variant":12} yields a parameter with every other
    // field null.
    return SelravelUserVehicleParameter(
        variantId = variantId ?: throw JsonDataException("Required property 'variantId' missing at ${reader.path}"),
        vin = vin,
        year = year,
        nickname = nickname,
        color = color
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelUserVehicleParameter?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variant")
    // A null vin, year, nickname or color written below is dropped unless the writer serializes
    // nulls.
    longAdapter.toJson(writer, value.variantId)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value.vin)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value.year)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}
