/*
 * Reads and writes ClientTokenResponse as a JSON object with the keys access_token and expires_in.
 * fromJson walks the object key by key, keeps the two known values and skips any other key. It
 * then builds the response only when both keys were present. An explicit JSON null for either key,
 * or a missing key, raises JsonDataException with the reader path. toJson writes both keys in a
 * fixed order and rejects a null value.
 */
package com.elletra.selravel.oauth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientTokenResponse>() {
    /**
     * The key order sets the selectName indexes: 0 is access_token and 1 is expires_in, matching
     * the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiresInSeconds")

    override fun fromJson(reader: JsonReader): ClientTokenResponse {
        var token: String? = null
        var expiresInSeconds: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> expiresInSeconds = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'expiresInSeconds' was null at ${reader.path}")
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked only after the whole object has been consumed.
        reader.endObject()
        return ClientTokenResponse(
            token
                ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
            expiresInSeconds
                ?: throw JsonDataException("Required property 'expiresInSeconds' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ClientTokenResponse?) {
        // Null values must go through nullSafe() instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresInSeconds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientTokenResponse)"
}
