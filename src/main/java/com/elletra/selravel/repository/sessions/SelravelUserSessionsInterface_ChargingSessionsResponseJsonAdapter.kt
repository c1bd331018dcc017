/*
 * Reads and writes the top-level charge-sessions response, whose only used key is _embedded. The
 * nested Body is handed to the Body adapter obtained from the Moshi instance, and that adapter in
 * turn parses the session list. Any other key at this level is skipped.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Simple implementation of the [SelravelUserSessionsInterface.ChargingSessionsResponse]
 * using the portability given by JSON
 *
 */
class SelravelUserSessionsInterface_ChargingSessionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelUserSessionsInterface.ChargingSessionsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_embedded")

    private val bodyAdapter: JsonAdapter<SelravelUserSessionsInterface.ChargingSessionsResponse.Body> =
            moshi.adapter(SelravelUserSessionsInterface.ChargingSessionsResponse.Body::class.java,
                    emptySet(), "embeddedContent")

    override fun fromJson(reader: JsonReader): SelravelUserSessionsInterface.ChargingSessionsResponse {
        var embeddedContent: SelravelUserSessionsInterface.ChargingSessionsResponse.Body? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null _embedded throws at once. An absent one throws after
                // endObject, so a response that leaves out _embedded entirely cannot be parsed.
                0 -> embeddedContent =
                        bodyAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'embeddedContent' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelUserSessionsInterface.ChargingSessionsResponse(
                embeddedContent = embeddedContent ?: throw JsonDataException(
                        "Required property 'embeddedContent' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter,
                        value: SelravelUserSessionsInterface.ChargingSessionsResponse?) {
        // Null is rejected outright, so callers that may hold a null response must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_embedded")
        // The output always has exactly one key, _embedded, and the Body adapter writes its value.
        bodyAdapter.toJson(writer, value.embeddedContent)
        writer.endObject()
    }

    /**
     * This fixed label only names the adapter when it is printed and has no effect on parsing.
     */
    override fun toString(): String =
            "GeneratedJsonAdapter(SelravelUserSessionsInterface.ChargingSessionsResponse)"
}
