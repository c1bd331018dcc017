/*
 * Moshi adapter for OngoingChargingSessionReferenceDTO, which has a required Boolean isStoppable
 * and an optional Long sessionId. Reading matches both names through one options table, skips any
 * other key, and only demands isStoppable. Writing always passes both fields to the writer, using
 * null for a missing sessionId.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class
    SelravelSessionManagementInterface_OngoingChargingSessionReferenceDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelSessionManagementInterface.OngoingChargingSessionReferenceDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isStoppable", "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isStoppable")

    // Long's boxed class makes Moshi return its null-safe long adapter, so a JSON null sessionId
    // reads as null instead of failing as the primitive long adapter would.
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): SelravelSessionManagementInterface.OngoingChargingSessionReferenceDTO {
        var isStoppable: Boolean? = null
        var sessionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null isStoppable throws here rather than defaulting to false.
                0 -> isStoppable = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'isStoppable' was null at ${reader.path}")
                // No null check here: both {"sessionId":null} and a missing key leave sessionId
                // null, so the two cases cannot be told apart after parsing.
                1 -> sessionId = this.nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isStoppable":true} gives isStoppable=true and sessionId=null, while
        // {"sessionId":5} throws because isStoppable is missing.
        return SelravelSessionManagementInterface.OngoingChargingSessionReferenceDTO(
            isStoppable = isStoppable ?: throw JsonDataException(
                    "Required property 'isStoppable' missing at ${reader.path}"),
            sessionId = sessionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelravelSessionManagementInterface.OngoingChargingSessionReferenceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isStoppable")
        this.booleanAdapter.toJson(writer, value_.isStoppable)
        writer.name("sessionId")
        // For a null id the nullable adapter writes JSON null, and JsonWriter then drops the
        // "sessionId" name entirely unless its serializeNulls setting is on.
        this.nullableLongAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(94) {
            append("GeneratedJsonAdapter(").append("SelravelSessionManagementInterface.OngoingChargingSessionReferenceDTO").append(')') }
}
