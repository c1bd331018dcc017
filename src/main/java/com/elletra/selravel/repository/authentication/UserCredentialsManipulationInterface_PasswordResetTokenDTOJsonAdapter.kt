/*
 * Converts PasswordResetTokenDTO to and from a JSON object holding a single email string. fromJson
 * scans every key, keeps the value of email, discards any other key along with its value, and
 * fails if email was null or never appeared. toJson writes exactly one email entry.
 */
package com.elletra.selravel.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCredentialsManipulationInterface_PasswordResetTokenDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCredentialsManipulationInterface.PasswordResetTokenDTO>() {
  /**
   * Index 0 in the branch below refers to email, the only entry in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader):
      UserCredentialsManipulationInterface.PasswordResetTokenDTO {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If email appears twice, the later value overwrites the earlier one.
          email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'email' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key,
          // even when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCredentialsManipulationInterface.PasswordResetTokenDTO(
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: UserCredentialsManipulationInterface.PasswordResetTokenDTO?) {
    // Null input is rejected, so nullable use needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserCredentialsManipulationInterface.PasswordResetTokenDTO)"
}
