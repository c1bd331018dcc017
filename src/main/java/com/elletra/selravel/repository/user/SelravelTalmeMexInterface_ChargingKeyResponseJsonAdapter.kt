/*
 * Converts ChargingKeyResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key to an index in options and skips unknown keys, and only after endObject does it
 * check that id, uid, evcoId and status were all seen. toJson writes all five keys in a fixed
 * order. The delegate adapters are resolved from the Moshi instance once, at construction, and are
 * reused for every call.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [SelravelTalmeMexInterface.ChargingKeyResponse].
 */
public class SelravelTalmeMexInterface_ChargingKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelTalmeMexInterface.ChargingKeyResponse>() {
    /**
     * The order here fixes the indices that selectName returns (0 id, 1 uid, 2 evcoId, 3 status, 4
     * visualId), and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uid", "evcoId", "status", "visualId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    public override fun fromJson(reader: JsonReader): SelravelTalmeMexInterface.ChargingKeyResponse {
        // The nullable locals tell "never seen" apart from a value, and the required keys are
        // checked only after the loop.
        var id: Long? = null
        var uid: String? = null
        var evcoId: String? = null
        var status: String? = null
        var visualId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null on a required key fails here at once, while a key that is
                // missing fails later, when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at " + reader.path)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'uid' was null at " + reader.path)
                2 -> evcoId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'evcoId' was null at " + reader.path)
                3 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'status' was null at " + reader.path)
                // A null value and a missing key both leave visualId null, which the constructor
                // accepts.
                4 -> visualId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext reports no more entries, so the closing brace is consumed
        // before validation.
        reader.endObject()
        // For example, {"id":5,"uid":"a","evcoId":"b"} has no status and throws "Required property
        // 'status' missing at $".
        return SelravelTalmeMexInterface.ChargingKeyResponse(
                id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
                uid = uid ?: throw JsonDataException("Required property 'uid' missing at " + reader.path),
                evcoId = evcoId ?: throw JsonDataException("Required property 'evcoId' missing at " + reader.path),
                status = status ?: throw JsonDataException("Required property 'status' missing at " + reader.path),
                visualId = visualId
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: SelravelTalmeMexInterface.ChargingKeyResponse?) {
        // A null value is rejected, and callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("evcoId")
        stringAdapter.toJson(writer, value.evcoId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        // The visualId name is written even when the value is null, and whether a null value is
        // actually emitted depends on the writer's serializeNulls setting.
        writer.name("visualId")
        nullableStringAdapter.toJson(writer, value.visualId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelTalmeMexInterface.ChargingKeyResponse)"
}
