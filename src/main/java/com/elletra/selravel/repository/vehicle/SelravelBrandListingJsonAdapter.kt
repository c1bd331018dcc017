/*
 * Converts one entry of the vehicle-brands list to SelravelBrandListing. id and name go through
 * scalar adapters, and models goes through a List adapter that Moshi assembles from its collection
 * support and its adapter for SelravelModelListing. Parsing a brand therefore parses every model
 * inside it. Each sub-adapter is fetched from the Moshi instance once, in the constructor.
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
class SelravelBrandListingJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelBrandListing>() {
  /**
   * The positions here are the numbers the when branches in fromJson match on. Reordering the keys
   * without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "models")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Types.newParameterizedType builds the runtime type List<SelravelModelListing>, which Moshi
   * needs because a Kotlin type argument is erased at runtime.
   */
  private val listOfSelravelModelListingAdapter: JsonAdapter<List<SelravelModelListing>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelravelModelListing::class.javaObjectType), emptySet(), "models")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelBrandListing)"

  override fun fromJson(reader: JsonReader): SelravelBrandListing {
    // The locals start as null so that, after the loop, a missing key can be told apart from one
    // that was present.
    var id: Long? = null
    var name: String? = null
    var models: List<SelravelModelListing>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        // An empty array is accepted and gives a brand with no models. Only a null or absent array
        // fails.
        2 -> models = listOfSelravelModelListingAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'models' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the result is built, so that the reader of the enclosing array
    // resumes after this brand's closing brace.
    reader.endObject()
    return SelravelBrandListing(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        models = models ?: throw JsonDataException("Required property 'models' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelBrandListing?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("models")
    // The models are written with the same list adapter, so each model goes through its own
    // adapter in turn.
    listOfSelravelModelListingAdapter.toJson(writer, value.models)
    writer.endObject()
  }
}
