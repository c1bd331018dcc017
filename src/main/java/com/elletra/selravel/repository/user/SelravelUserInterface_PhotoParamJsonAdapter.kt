/*
 * Reads and writes SelravelUserInterface.PhotoParam as a one-key JSON object, mapping its
 * base64Photo property to the JSON name "image". fromJson scans the object's keys through the
 * options table, keeps the value in a local and builds the object only after endObject. toJson
 * writes the same key back with the shared string adapter.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelUserInterface_PhotoParamJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserInterface.PhotoParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "base64Photo")

    override fun fromJson(reader: JsonReader): SelravelUserInterface.PhotoParam? {
        reader.beginObject()
        var base64Photo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "image" throws here. If the key repeats, the last value wins
                // because the local is simply overwritten.
                0 -> base64Photo = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'base64Photo' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "image" key, such as {}, gets through the loop and fails here instead.
        return SelravelUserInterface.PhotoParam(
            base64Photo = base64Photo ?: throw JsonDataException("Required property 'base64Photo' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelravelUserInterface.PhotoParam?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.base64Photo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SelravelUserInterface.PhotoParam" + ")"
    }
}
