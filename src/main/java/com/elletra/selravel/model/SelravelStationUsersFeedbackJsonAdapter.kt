/*
 * Converts SelravelStationUsersFeedback to and from a JSON object with one key. fromJson reads
 * weightedAverage into a nullable local and skips any other key. It builds the object only after
 * endObject, so a missing key is reported once the whole object has been consumed. toJson writes
 * that single key.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes SelravelStationUsersFeedback; the sole field must be present and non-null.
 */
class SelravelStationUsersFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelStationUsersFeedback>() {
    private val options: JsonReader.Options = JsonReader.Options.of("weightedAverage")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "average")

    override fun toString(): String = "GeneratedJsonAdapter(SelravelStationUsersFeedback)"

    override fun fromJson(reader: JsonReader): SelravelStationUsersFeedback {
        var weightedAverage: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 means weightedAverage, and -1 means any other key, which is skipped along
            // with its value.
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If weightedAverage appears twice, the later value overwrites the earlier
                    // one.
                    weightedAverage = floatAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'average' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()

        // The error messages name the Kotlin property average, not the JSON key weightedAverage.
        return SelravelStationUsersFeedback(weightedAverage
            ?: throw JsonDataException("Required property 'average' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: SelravelStationUsersFeedback?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weightedAverage")
        floatAdapter.toJson(writer, value.average)
        writer.endObject()
    }
}
