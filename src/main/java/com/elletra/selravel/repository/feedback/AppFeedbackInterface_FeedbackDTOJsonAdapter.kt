/*
 * Converts FeedbackDTO to and from a JSON object with keys text and metadata, both of which must
 * be present and non-null strings. Reading walks the object once and matches each key against a
 * fixed option list. It skips unknown keys, keeps the last value of a repeated key, and checks
 * that both fields arrived only after the object closes. Writing emits both keys in a fixed order
 * through one shared string adapter.
 */
package com.elletra.selravel.repository.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppFeedbackInterface_FeedbackDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AppFeedbackInterface.FeedbackDTO>() {
    /**
     * The order here is the index selectName returns: text is 0 and metadata is 1, so reordering
     * these names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "metadata")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): AppFeedbackInterface.FeedbackDTO {
        var message: String? = null
        var metadata: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"text":"hi","x":1,"metadata":"m"} the keys resolve to 0, -1 and 1, giving
            // FeedbackDTO("hi", "m").
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'message' was null at ${reader.path}"
                    )
                }
                1 -> {
                    metadata = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'metadata' was null at ${reader.path}"
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent, as opposed to set to null, is only detected here, after the whole
        // object has been consumed.
        return AppFeedbackInterface.FeedbackDTO(
            message = message ?: throw JsonDataException("Required property 'message' missing at ${reader.path}"),
            metadata = metadata ?: throw JsonDataException("Required property 'metadata' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AppFeedbackInterface.FeedbackDTO?) {
        if (value == null) {
            // A null DTO is rejected rather than written as a JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.message)
        writer.name("metadata")
        stringAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(")
            append("AppFeedbackInterface.FeedbackDTO")
            append(')')
        }
}
