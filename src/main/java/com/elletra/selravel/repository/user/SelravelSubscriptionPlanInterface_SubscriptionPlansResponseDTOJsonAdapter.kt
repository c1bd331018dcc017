/*
 * Unwraps a response whose plans sit under the JSON key "_embedded", mapping that key to the DTO's
 * body property and back. The Body value is handed wholly to the adapter Moshi returns for
 * SubscriptionPlansResponseDTO.Body, and any other top-level key is skipped.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class
    SelravelSubscriptionPlanInterface_SubscriptionPlansResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO>() {
    // Only "_embedded" is recognised; the error messages below say 'body', the Kotlin name, rather
    // than the JSON key.
    private val options: JsonReader.Options = JsonReader.Options.of("_embedded")

    private val bodyAdapter: JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body> =
            moshi.adapter(SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body::class.java,
                    emptySet(), "body")

    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO)"

    override fun fromJson(reader: JsonReader): SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO {
        reader.beginObject()
        var body_: SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body_ = bodyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'body' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "_embedded" key, such as {}, throws here, after the object has already
        // been closed.
        return SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO(
            body = body_ ?: throw JsonDataException("Required property 'body' missing at" + " ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value_: SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the Kotlin body property back under "_embedded", so the output reads back through
        // fromJson.
        writer.name("_embedded")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
