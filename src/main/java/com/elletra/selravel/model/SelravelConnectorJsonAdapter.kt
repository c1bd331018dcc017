/*
 * Parses and writes the JSON for SelravelConnector by hand, in the same pattern as the station
 * adapter. fromJson reads the seven keys into nullable locals, skips unknown keys, and requires
 * only id and status once the object is closed. toJson writes all seven back in table order, using
 * status as the key for availability.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Hand-written counterpart of the generated adapter for SelravelConnector; only id and status are
 * required.
 */
class SelravelConnectorJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelConnector>() {
    /**
     * The when in fromJson tests these indexes, so status must stay at 5. Inserting a key shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "externalId",
        "mode",
        "name",
        "speed",
        "status",
        "tariff"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")
    /**
     * Shared by externalId, mode and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "externalId")
    /**
     * javaObjectType gives a boxed Float, so speed can be null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, setOf(), "speed")
    /**
     * Reads the required status value; it is labelled availability after the model property it
     * fills.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "availability")
    private val nullableSelravelTariffAdapter: JsonAdapter<SelravelTariff?> = moshi.adapter(SelravelTariff::class.java, setOf(), "tariff")

    /**
     * For example, {"id":7,"status":"x","extra":1} yields a connector with id 7 and "x" in
     * availability. All other fields are null, and the unknown key extra is skipped.
     */
    override fun fromJson(reader: JsonReader): SelravelConnector {
        var id: Long? = null
        var externalId: String? = null
        var mode: String? = null
        var name: String? = null
        var speed: Float? = null
        // Named after the JSON key, while the error messages and the model use availability.
        var status: String? = null
        var tariff: SelravelTariff? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> externalId = nullableStringAdapter.fromJson(reader)
                2 -> mode = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> speed = nullableFloatAdapter.fromJson(reader)
                // A null status fails at once, and the error reports it as 'availability' rather
                // than by its JSON key.
                5 -> status =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'availability' was null at ${reader.path}")
                6 -> tariff = nullableSelravelTariffAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed so the loop can move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or status throws here, only after the whole object has been read.
        return SelravelConnector(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            externalId = externalId,
            mode = mode,
            name = name,
            speed = speed,
            availability = status ?: throw JsonDataException("Required property 'availability' missing at ${reader.path}"),
            tariff = tariff
        )
    }

    /**
     * Null is refused, so a caller with an optional connector needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SelravelConnector?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("speed")
        nullableFloatAdapter.toJson(writer, value.speed)
        writer.name("status")
        // availability goes out under status, keeping toJson the inverse of fromJson.
        stringAdapter.toJson(writer, value.availability)
        writer.name("tariff")
        nullableSelravelTariffAdapter.toJson(writer, value.tariff)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelravelConnector)"
    }
}
