/*
 * Parses the object under _embedded, taking its charge-sessions array as the list of sessions and
 * ignoring other keys. The list adapter comes from Moshi for a List of ChargingSessionDTO, so the
 * DTO adapter decodes each array element. An error in any element aborts the whole list.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Simple implementation of the [SelravelUserSessionsInterface.ChargingSessionsResponse.Body] using the portability
 * given by JSON
 *
 */
class SelravelUserSessionsInterface_ChargingSessionsResponse_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelUserSessionsInterface.ChargingSessionsResponse.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge-sessions")

    /**
     * Types.newParameterizedType keeps the element type, which Moshi needs in order to pick the
     * DTO adapter for each element. A raw List class would lose that type.
     */
    private val listOfChargingSessionDTOAdapter: JsonAdapter<List<SelravelUserSessionsInterface.ChargingSessionDTO>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            SelravelUserSessionsInterface.ChargingSessionDTO::class.java), emptySet(),
                    "chargingSessions")

    override fun fromJson(reader: JsonReader): SelravelUserSessionsInterface.ChargingSessionsResponse.Body {
        var chargingSessions: List<SelravelUserSessionsInterface.ChargingSessionDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is valid and yields an empty list. A null value throws here, and
                // a missing charge-sessions key throws after endObject.
                0 -> chargingSessions =
                        listOfChargingSessionDTOAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'chargingSessions' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelUserSessionsInterface.ChargingSessionsResponse.Body(chargingSessions
                ?: throw JsonDataException("Required property 'chargingSessions' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter,
                        value: SelravelUserSessionsInterface.ChargingSessionsResponse.Body?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge-sessions")
        // The list is written back under the same hyphenated key that fromJson matches, so output
        // and input stay compatible.
        listOfChargingSessionDTOAdapter.toJson(writer, value.chargingSessions)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(SelravelUserSessionsInterface.ChargingSessionsResponse.Body)"
}
