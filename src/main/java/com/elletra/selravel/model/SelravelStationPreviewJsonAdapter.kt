/*
 * Turns a JSON object into SelravelStationPreview and back, one field at a time. fromJson matches
 * each key against the options table and reads its value with the shared long, string or double
 * adapter into a nullable local. It builds the object only after the closing brace, so keys may
 * arrive in any order. toJson writes the same five keys in a fixed order. The order of names in
 * options and the numbered when branches must stay aligned.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes SelravelStationPreview by hand; every field must be present and non-null or
 * fromJson throws JsonDataException.
 */
class SelravelStationPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelStationPreview>() {
    /**
     * Each key's position in this list is its branch number in fromJson, so reordering the list
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "latitude", "longitude",
        "dynamicStatusSummary")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This one double adapter serves both latitude and longitude, just as stringAdapter serves
     * both name and dynamicSummary.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(SelravelStationPreview)"

    override fun fromJson(reader: JsonReader): SelravelStationPreview {
        var id: Long? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var dynamicSummary: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null fails here, which is a separate case from
                // a key that is absent; an absent key fails at construction below.
                0 -> {
                    id = longAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'latitude' was null at ${reader.path}")
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'longitude' was null at ${reader.path}")
                }
                4 -> {
                    dynamicSummary = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'dynamicSummary' was null at ${reader.path}")
                }
            }
        }

        reader.endObject()

        // If a key appears twice, the last value wins, because each branch overwrites its local.
        return SelravelStationPreview(id = id
                ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            latitude = latitude
                ?: throw JsonDataException("Required property 'latitude' missing at ${reader.path}"),
            longitude = longitude
                ?: throw JsonDataException("Required property 'longitude' missing at ${reader.path}"),
            dynamicSummary = dynamicSummary
                ?: throw JsonDataException("Required property 'dynamicSummary' missing at ${reader.path}"))
    }

    /**
     * A null value throws instead of being written as JSON null, and calling nullSafe() on this
     * adapter is the way to allow null.
     */
    override fun toJson(writer: JsonWriter, value: SelravelStationPreview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("dynamicStatusSummary")
        stringAdapter.toJson(writer, value.dynamicSummary)
        writer.endObject()
    }
}
