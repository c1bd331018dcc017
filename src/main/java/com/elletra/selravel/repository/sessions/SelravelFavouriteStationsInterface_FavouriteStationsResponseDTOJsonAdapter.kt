/*
 * Moshi adapter that reads and writes FavouriteStationsResponseDTO as a JSON object whose only
 * known key, "_embedded", is handed to a Body adapter obtained from Moshi when the adapter is
 * built. Reading keeps the parsed body, skips every other key, and throws if "_embedded" is
 * missing or null. Writing always emits that one key.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelFavouriteStationsInterface_FavouriteStationsResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO>() {
    /**
     * selectName returns 0 for "_embedded" and -1 for any name not in this table, which drives the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_embedded")

    private val bodyAdapter: JsonAdapter<SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body> =
        moshi.adapter(SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body::class.java, emptySet(),
        "body")

    override fun fromJson(reader: JsonReader): SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO {
        var body: SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, so a present-but-null body fails with a
                // different message than an absent one; a repeated key keeps the later value.
                0 -> body = this.bodyAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'body' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"other":1} the loop never sets body, so this elvis throws "Required property
        // 'body' missing".
        return SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO(
            body = body ?: throw JsonDataException("Required property 'body' missing at ${reader.path}")
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_embedded")
        this.bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(83) {
            append("GeneratedJsonAdapter(").append("SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO").append(')') }
}
