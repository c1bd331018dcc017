/*
 * Converts one JSON vehicle object to a SelravelUserVehicle and back with Moshi. The constructor
 * fetches one delegate adapter per field type, once. fromJson walks the object's keys, matches
 * each against options by index and parks the values in nullable locals. Only after the object
 * closes does it build the vehicle, failing if id, variant, model or brand never arrived. toJson
 * writes the same nine keys in a fixed order.
 */
package com.elletra.selravel.repository.vehicle

import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelUserVehicle
import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelVehicleBrand
import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelVehicleModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelUserVehicleInterface_SelravelUserVehicleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserVehicleInterface.SelravelUserVehicle>() {
  /**
   * The order of these names fixes the indices 0 to 8 matched in fromJson, so reordering one
   * without the other sends values to the wrong fields. The JSON key photoUrl feeds the Kotlin
   * property photoURL.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "variant", "model",
      "brand", "vin", "year", "nickname", "photoUrl", "color")

  /**
   * This is the primitive long adapter, so a JSON null id cannot be read as a value.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val selravelVehicleVariantAdapter: JsonAdapter<SelravelVehicleVariant> =
      moshi.adapter(SelravelVehicleVariant::class.java, emptySet(), "variant")

  private val selravelVehicleModelAdapter: JsonAdapter<SelravelVehicleModel> =
      moshi.adapter(SelravelVehicleModel::class.java, emptySet(), "model")

  private val selravelVehicleBrandAdapter: JsonAdapter<SelravelVehicleBrand> =
      moshi.adapter(SelravelVehicleBrand::class.java, emptySet(), "brand")

  /**
   * One adapter serves all four optional strings: vin, nickname, photoUrl and color. The "vin"
   * name only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vin")

  /**
   * The boxed Integer type lets year decode from a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  /**
   * 55 is only the builder's starting capacity, and the text can grow past it.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SelravelUserVehicleInterface.SelravelUserVehicle").append(')') }

  public override fun fromJson(reader: JsonReader): SelravelUserVehicle {
    // Locals start as null, so after the loop a null means the key never appeared or, for an
    // optional field, was sent as null.
    var id: Long? = null
    var variant: SelravelVehicleVariant? = null
    var model: SelravelVehicleModel? = null
    var brand: SelravelVehicleBrand? = null
    var vin: String? = null
    var year: Int? = null
    var nickname: String? = null
    var photoUrl: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 without consuming an unknown name. A
      // key seen twice keeps its last value.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here with "was null", while an absent field
        // fails only after the loop with "missing".
        0 -> id = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> variant = selravelVehicleVariantAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'variant' was null at ${reader.path}")
        2 -> model = selravelVehicleModelAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'model' was null at ${reader.path}")
        3 -> brand = selravelVehicleBrandAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'brand' was null at ${reader.path}")
        // For optional fields an explicit null and an absent key both end up as null.
        4 -> vin = nullableStringAdapter.fromJson(reader)
        5 -> year = nullableIntAdapter.fromJson(reader)
        6 -> nickname = nullableStringAdapter.fromJson(reader)
        7 -> photoUrl = nullableStringAdapter.fromJson(reader)
        8 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too so the reader stays on the next name, which lets the server
          // send extra keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":7,"variant":{...},"model":{...}} with no brand reaches this point with brand
    // null and throws "Required property 'brand' missing".
    return SelravelUserVehicle(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        variant = variant ?: throw JsonDataException("Required property 'variant' missing at ${reader.path}"),
        model = model ?: throw JsonDataException("Required property 'model' missing at ${reader.path}"),
        brand = brand ?: throw JsonDataException("Required property 'brand' missing at ${reader.path}"),
        vin = vin,
        year = year,
        nickname = nickname,
        photoURL = photoUrl,
        color = color
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelUserVehicle?) {
    // Null is rejected here instead of being written as JSON null, and wrapping the adapter with
    // nullSafe() allows null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("variant")
    selravelVehicleVariantAdapter.toJson(writer, value.variant)
    writer.name("model")
    selravelVehicleModelAdapter.toJson(writer, value.model)
    writer.name("brand")
    selravelVehicleBrandAdapter.toJson(writer, value.brand)
    // Moshi drops a name whose value is null unless the writer serializes nulls, so null optional
    // fields may be left out of the output.
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value.vin)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value.year)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value.photoURL)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}
