/*
 * Converts SelravelEvcoInstance to and from a JSON object whose keys instance and checkDigit must
 * both be present and hold non-null strings. fromJson fills two nullable locals while scanning the
 * object and builds the instance only after endObject. A null value therefore fails as soon as it
 * is read, while a missing key fails only at the end. Unknown keys are skipped.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelEvcoInstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelEvcoInstance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("instance", "checkDigit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "instance")

    public override fun fromJson(reader: JsonReader): SelravelEvcoInstance {
        var instance: String? = null
        var checkDigit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"instance": null}, throws here with the path of
                // that value rather than waiting for the missing-property check.
                0 -> instance = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'instance' was null at ${reader.path}")
                1 -> checkDigit = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'checkDigit' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the instance check runs first, so the error names 'instance' even though
        // checkDigit is also missing.
        return SelravelEvcoInstance(
            instance = instance ?: throw JsonDataException("Required property 'instance' missing at ${reader.path}"),
            checkDigit = checkDigit ?: throw JsonDataException("Required property 'checkDigit' missing at ${reader.path}")
        )
    }

    public override fun toJson(writer: JsonWriter, value: SelravelEvcoInstance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instance")
        stringAdapter.toJson(writer, value.instance)
        writer.name("checkDigit")
        stringAdapter.toJson(writer, value.checkDigit)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelEvcoInstance)"
}
