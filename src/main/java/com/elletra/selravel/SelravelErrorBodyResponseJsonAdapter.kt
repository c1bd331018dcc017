/*
 * Hand-written Moshi adapter in the generated-adapter style, named so Moshi's lookup for the
 * annotated SelravelErrorBodyResponse finds it. Reading walks the object key by key through a name
 * table; writing emits the three keys in fixed order.
 */
package com.elletra.selravel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Hand-written adapter for SelravelErrorBodyResponse. Every field is nullable, so a missing key
 * gives null rather than an error.
 */
class SelravelErrorBodyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelErrorBodyResponse>() {
    /**
     * selectName returns an index into this list, so the branches in fromJson must keep the same
     * order.
     */
    private val options = JsonReader.Options.of("code", "message", "error")

    /**
     * javaObjectType asks for the boxed Integer adapter, matching the nullable Int field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Starting from all nulls, each recognised key fills its field; absent keys stay null, a
     * repeated key keeps its last value, and unknown keys are skipped with their values. Example:
     * code 404 plus an extra key gives code 404, message null, errorName null.
     */
    override fun fromJson(reader: JsonReader): SelravelErrorBodyResponse {
        var code: Int? = null
        var message: String? = null
        var error: String? = null
        // A body that is not a JSON object fails here rather than yielding null fields.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelErrorBodyResponse(
            code,
            message,
            error
        )
    }

    /**
     * Output uses the JSON names, so errorName is written under error, matching what fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, value: SelravelErrorBodyResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.errorName)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SelravelErrorBodyResponse").append(')')
    }
}
