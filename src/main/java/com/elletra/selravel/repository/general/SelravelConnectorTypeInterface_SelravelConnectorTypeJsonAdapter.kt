/*
 * Converts connector-type JSON objects to and from SelravelConnectorType. fromJson reads the
 * fields in any order into nullable locals, matched through the options table, and builds the
 * object only after the closing brace. It throws JsonDataException when id or name is null or
 * absent, while iconUrl may be either. toJson writes the three keys in a fixed id, name, iconUrl
 * order.
 */
package com.elletra.selravel.repository.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelConnectorTypeInterface_SelravelConnectorTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelConnectorTypeInterface.SelravelConnectorType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "iconUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Unlike the name field, a null returned for iconUrl is stored as it is instead of raising an
   * exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "iconUrl")

  public override fun toString(): String = "GeneratedJsonAdapter(SelravelConnectorTypeInterface.SelravelConnectorType)"

  public override fun fromJson(reader: JsonReader): SelravelConnectorTypeInterface.SelravelConnectorType {
    var _reader: JsonReader = reader
    var id: Long? = null
    var name: String? = null
    var iconUrl: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 for any other name. For example,
      // {"name":"x","id":3} hits index 1 and then index 0, so key order does not matter.
      when (_reader.selectName(options)) {
        // An explicit null fails here with "was null", while an absent key fails later with
        // "missing". If a key repeats, the later value overwrites the earlier one.
        0 -> id = longAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${_reader.path}")
        1 -> name = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${_reader.path}")
        2 -> iconUrl = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // iconUrl is passed through unchecked, so an absent or null iconUrl both end up as null.
    return SelravelConnectorTypeInterface.SelravelConnectorType(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${_reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${_reader.path}"),
        iconUrl = iconUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelConnectorTypeInterface.SelravelConnectorType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }
}
