/*
 * Reads and writes SelravelCountry JSON, using one String adapter for id, name and code. fromJson
 * collects the fields in whatever order they arrive and skips unknown keys. It builds the object
 * only after endObject, so a null value or a missing key in any of the three fields ends in
 * JsonDataException. toJson emits the fields in a fixed id, name, code order.
 */
package com.elletra.selravel.repository.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelCountryJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelCountry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")

  /**
   * One adapter instance serves all three properties because each of them is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = "GeneratedJsonAdapter(SelravelCountry)"

  public override fun fromJson(reader: JsonReader): SelravelCountry {
    var _reader: JsonReader = reader
    var id: String? = null
    var name: String? = null
    var code: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // For example, {"code":"X","extra":1,"id":"1","name":"N"} matches index 2, then -1 for
      // extra, then indexes 0 and 1, and gives the same result as any other key order.
      when (_reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${_reader.path}")
        1 -> name = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'name' was null at ${_reader.path}")
        2 -> code = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'code' was null at ${_reader.path}")
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    // The required checks run after endObject, so a missing field is detected only once the whole
    // object has been read.
    _reader.endObject()
    return SelravelCountry(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${_reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${_reader.path}"),
        code = code ?: throw JsonDataException("Required property 'code' missing at ${_reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelCountry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
