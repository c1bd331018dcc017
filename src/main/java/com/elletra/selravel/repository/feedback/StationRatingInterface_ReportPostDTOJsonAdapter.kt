/*
 * Reads and writes ReportPostDTO as a JSON object with keys type, comment and metadata. Reading
 * loops over the keys once and dispatches each by its index in the options list. It skips unknown
 * keys and lets a repeated key overwrite the earlier value. type and metadata must be present and
 * non-null; comment may be absent or null, and then it stays null. Writing sends the three keys in
 * a fixed order.
 */
package com.elletra.selravel.repository.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StationRatingInterface_ReportPostDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StationRatingInterface.ReportPostDTO>() {
    /**
     * Positions matter: type is 0, comment is 1 and metadata is 2, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "comment", "metadata")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ratingType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): StationRatingInterface.ReportPostDTO {
        var ratingType: Int? = null
        var comment: String? = null
        var metadata: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ratingType = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'ratingType' was null at ${reader.path}"
                    )
                }
                1 -> {
                    // There is no null check here, so an explicit JSON null and a missing key both
                    // leave comment null.
                    comment = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    metadata = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'metadata' was null at ${reader.path}"
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the reader on its value, where the next
                    // selectName expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type or metadata is only caught here, once the object has been fully read.
        return StationRatingInterface.ReportPostDTO(
            ratingType = ratingType ?: throw JsonDataException("Required property 'ratingType' missing at ${reader.path}"),
            comment = comment,
            metadata = metadata ?: throw JsonDataException("Required property 'metadata' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: StationRatingInterface.ReportPostDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.ratingType)
        writer.name("comment")
        // A null comment is handed to the writer as a JSON null; whether the comment key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("metadata")
        stringAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(")
            append("StationRatingInterface.ReportPostDTO")
            append(')')
        }
}
