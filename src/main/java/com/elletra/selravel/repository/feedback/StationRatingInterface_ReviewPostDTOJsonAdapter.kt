/*
 * Reads and writes ReviewPostDTO as a JSON object with keys rating, comment and metadata, where
 * only comment may be missing or null. Deserialising makes one pass over the object and routes
 * each key by its position in the options list. It discards keys it does not know and keeps the
 * last value of a repeated key, then checks the required fields after the object closes.
 * Serialising writes the three keys in a fixed order.
 */
package com.elletra.selravel.repository.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StationRatingInterface_ReviewPostDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StationRatingInterface.ReviewPostDTO>() {
    /**
     * rating is 0, comment is 1 and metadata is 2; these indexes must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment", "metadata")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): StationRatingInterface.ReviewPostDTO {
        var rating: Int? = null
        var comment: String? = null
        var metadata: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"rating":4,"metadata":"m"} the result is ReviewPostDTO(4, null, "m"),
                    // while "rating":null throws right here.
                    rating = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rating' was null at ${reader.path}"
                    )
                }
                1 -> {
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are verified only now, so an object lacking rating is fully consumed
        // before the exception is thrown.
        return StationRatingInterface.ReviewPostDTO(
            rating = rating ?: throw JsonDataException("Required property 'rating' missing at ${reader.path}"),
            comment = comment,
            metadata = metadata ?: throw JsonDataException("Required property 'metadata' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: StationRatingInterface.ReviewPostDTO?) {
        // Callers that need a nullable DTO must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("comment")
        // The comment goes through the nullable adapter, so a null value does not throw.
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("metadata")
        stringAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(")
            append("StationRatingInterface.ReviewPostDTO")
            append(')')
        }
}
