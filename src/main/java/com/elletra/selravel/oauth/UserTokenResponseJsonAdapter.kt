/*
 * Reads and writes UserTokenResponse as a JSON object with the keys access_token, expires_in and
 * refresh_token. fromJson consumes the object key by key into three nullable locals and skips any
 * unrecognized key with its value. After the object closes, it requires all three values. Both
 * token strings share one String adapter. A JSON null or a missing key raises JsonDataException
 * naming the property and the reader path. toJson writes the three keys in a fixed order and
 * throws NullPointerException for a null value.
 */
package com.elletra.selravel.oauth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTokenResponse>() {
    /**
     * The index order 0, 1, 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiresInSeconds")

    override fun fromJson(reader: JsonReader): UserTokenResponse {
        var token: String? = null
        var expiresInSeconds: Long? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
                1 -> expiresInSeconds = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'expiresInSeconds' was null at ${reader.path}")
                // The refresh token reuses the same String adapter as the access token.
                2 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'refreshToken' was null at ${reader.path}")
                -1 -> {
                    // An unknown key is skipped name first and then value, because selectName
                    // leaves the name unread when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // All three keys are checked only after endObject, so a JSON null fails earlier than an
        // absent key does.
        reader.endObject()
        return UserTokenResponse(
            token
                ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
            expiresInSeconds
                ?: throw JsonDataException("Required property 'expiresInSeconds' missing at ${reader.path}"),
            refreshToken
                ?: throw JsonDataException("Required property 'refreshToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always contains all three keys in this order.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresInSeconds)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserTokenResponse)"
}
