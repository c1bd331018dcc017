/*
 * Reads and writes SelravelUserInterface.PhotoURLDTO as a JSON object whose only known key is
 * "image", holding the photoUrl string. fromJson walks the keys via the options table, skips any
 * unknown key with its value, and builds the DTO after endObject. toJson emits the same single
 * key.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelUserInterface_PhotoURLDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelUserInterface.PhotoURLDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "photoUrl")

    override fun fromJson(reader: JsonReader): SelravelUserInterface.PhotoURLDTO? {
        reader.beginObject()
        var photoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This uses the same JSON name as the PhotoParam adapter, so both shapes look
                // alike on the wire and only the target type tells them apart.
                0 -> photoUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'photoUrl' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelUserInterface.PhotoURLDTO(
            photoUrl = photoUrl ?: throw JsonDataException("Required property 'photoUrl' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelravelUserInterface.PhotoURLDTO?) {
        // Null is refused rather than written as JSON null. Wrapping this adapter with nullSafe()
        // handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.photoUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SelravelUserInterface.PhotoURLDTO" + ")"
    }
}
