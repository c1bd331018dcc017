/*
 * Converts VisualIdParameter to and from a one-key JSON object, mapping the key "visualId" to the
 * Kotlin property name. fromJson treats a missing or null key as null and skips any other keys,
 * while toJson rejects a null object.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [SelravelTalmeMexInterface.VisualIdParameter].
 */
public class SelravelTalmeMexInterface_VisualIdParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelTalmeMexInterface.VisualIdParameter>() {
    /**
     * There is only one option, so selectName returns 0 for "visualId" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visualId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    public override fun fromJson(reader: JsonReader): SelravelTalmeMexInterface.VisualIdParameter {
        var visualId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "visualId" appears more than once, the last value read wins.
                0 -> visualId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was not consumed by selectName, so it is skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required check is needed because name is nullable, so {} decodes to name = null.
        return SelravelTalmeMexInterface.VisualIdParameter(
                name = visualId
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: SelravelTalmeMexInterface.VisualIdParameter?) {
        // A null object is rejected, and nullSafe() is needed to write one.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visualId")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelTalmeMexInterface.VisualIdParameter)"
}
