/*
 * Converts OpeningHourNote to and from a JSON object with Moshi, using one List<String> adapter
 * for both properties. fromJson keeps each property in a nullable local while it scans keys. It
 * builds the note only after the object closes. toJson writes "times" then "days".
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

class OpeningHourNoteJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHourNote>() {
    /**
     * The index order here sets the results of selectName: 0 means "times", 1 means "days", and -1
     * means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("times", "days")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java),
            kotlin.collections.emptySet(), "times")

    override fun fromJson(reader: JsonReader): OpeningHourNote {
        var times: List<String>? = null
        var days: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null fails
                    // at once instead of counting as missing.
                    times = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'times' was null at ${reader.path}")
                }
                1 -> {
                    days = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'days' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the key and its whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so an absent key is reported only after the whole object is read,
        // and "times" is checked before "days".
        return OpeningHourNote(times ?: throw JsonDataException(
                "Required property 'times' missing at ${reader.path}"),
                days ?: throw JsonDataException(
                        "Required property 'days' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: OpeningHourNote?) {
        // A null value throws NullPointerException here, before anything is written.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        writer.beginObject()
        writer.name("times")
        listOfStringAdapter.toJson(writer, value!!.times)
        writer.name("days")
        listOfStringAdapter.toJson(writer, value.days)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpeningHourNote)"
}
