/*
 * Converts ChangePasswordUsingTokenParametersDTO to and from a JSON object with the keys token,
 * password and confirmPassword. fromJson matches each key against a prebuilt option table, fills
 * one nullable local per field and skips unknown keys. Only after the closing brace does it demand
 * that all three were seen. toJson writes the three keys in a fixed order through one shared
 * String adapter.
 */
package com.elletra.selravel.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCredentialsManipulationInterface_ChangePasswordUsingTokenParametersDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCredentialsManipulationInterface.ChangePasswordUsingTokenParametersDTO>() {
  /**
   * The order here sets the indices selectName returns, so the 0, 1 and 2 branches below must stay
   * aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "password",
      "confirmPassword")

  /**
   * One non-null String adapter serves all three fields, since they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader):
      UserCredentialsManipulationInterface.ChangePasswordUsingTokenParametersDTO {
    reader.beginObject()
    var token: String? = null
    var password: String? = null
    var passwordConfirmation: String? = null
    while (reader.hasNext()) {
      // For example, the key confirmPassword yields 2 and fills passwordConfirmation, while an
      // unknown key yields -1.
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'token' was null at ${reader.path}")
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'password' was null at ${reader.path}")
        }
        2 -> {
          // The error names the Kotlin property passwordConfirmation, not its JSON key
          // confirmPassword.
          passwordConfirmation = stringAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'passwordConfirmation' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is present but null fails above; a key that never appeared fails here instead,
    // and reader.path then points past the finished object.
    return UserCredentialsManipulationInterface.ChangePasswordUsingTokenParametersDTO(
        token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
        password = password ?: throw JsonDataException(
            "Required property 'password' missing at ${reader.path}"),
        passwordConfirmation = passwordConfirmation ?: throw JsonDataException(
            "Required property 'passwordConfirmation' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: UserCredentialsManipulationInterface.ChangePasswordUsingTokenParametersDTO?) {
    // A null DTO is refused instead of writing a JSON null, so nullable call sites need the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("confirmPassword")
    stringAdapter.toJson(writer, value_.passwordConfirmation)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserCredentialsManipulationInterface.ChangePasswordUsingTokenParametersDTO)"
}
