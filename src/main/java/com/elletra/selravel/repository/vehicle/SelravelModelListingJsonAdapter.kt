/*
 * Converts SelravelModelListing, the middle level of the vehicle catalog. id, name and the
 * variants list are required, while defaultPicUrl may be null or absent. Variants are parsed by a
 * List adapter built on Moshi's adapter for SelravelVehicleVariant, so each variant is decoded as
 * part of its model. Models, in turn, are decoded from inside a brand by the brand adapter's list
 * adapter.
 */
package com.elletra.selravel.repository.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Written by hand in the form of the generated adapters: required fields throw on null or when
 * missing, unknown keys are skipped.
 */
class SelravelModelListingJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelModelListing>() {
  /**
   * Index 2 is defaultPicUrl and index 3 is variants. The when in fromJson keys off these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "defaultPicUrl", "variants")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Typed String? so that a null can be stored. The required name field goes through stringAdapter
   * with an explicit null check instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultPicUrl")

  private val listOfSelravelVehicleVariantAdapter: JsonAdapter<List<SelravelVehicleVariant>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelravelVehicleVariant::class.javaObjectType), emptySet(), "variants")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelModelListing)"

  override fun fromJson(reader: JsonReader): SelravelModelListing {
    var id: Long? = null
    var name: String? = null
    var defaultPicUrl: String? = null
    var variants: List<SelravelVehicleVariant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // There is no elvis here: a null or absent defaultPicUrl leaves the local null, and the
        // model is built with it.
        2 -> defaultPicUrl = nullableStringAdapter.fromJson(reader)
        // Example: "variants":[] gives a model with an empty list, while "variants":null throws on
        // this line.
        3 -> variants = listOfSelravelVehicleVariantAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'variants' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object has been read. When several are
    // missing, the first in the order id, name, variants is the one reported.
    return SelravelModelListing(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        defaultPicUrl = defaultPicUrl,
        variants = variants ?: throw JsonDataException("Required property 'variants' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelModelListing?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // defaultPicUrl is named on every call. A null value is then emitted or dropped according to
    // the writer's serializeNulls setting.
    writer.name("defaultPicUrl")
    nullableStringAdapter.toJson(writer, value.defaultPicUrl)
    writer.name("variants")
    listOfSelravelVehicleVariantAdapter.toJson(writer, value.variants)
    writer.endObject()
  }
}
