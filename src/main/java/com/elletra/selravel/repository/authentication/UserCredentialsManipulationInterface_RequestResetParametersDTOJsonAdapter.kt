/*
 * Converts RequestResetParametersDTO, the body of the password reset request, to and from a JSON
 * object with one required email string. fromJson walks all keys, keeps email, skips the rest, and
 * throws JsonDataException when email is null or absent. toJson emits a single email entry and
 * refuses a null DTO.
 */
package com.elletra.selravel.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCredentialsManipulationInterface_RequestResetParametersDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCredentialsManipulationInterface.RequestResetParametersDTO>() {
  /**
   * Index 0 in the branch below means email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader):
      UserCredentialsManipulationInterface.RequestResetParametersDTO {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated email key leaves the last value read.
          email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'email' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so unknown objects or arrays do not
          // desynchronize the loop.
          reader.skipValue()
        }
      }
    }
    // The missing-field check runs after endObject, so any error path refers to the end of the
    // object.
    reader.endObject()
    return UserCredentialsManipulationInterface.RequestResetParametersDTO(
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: UserCredentialsManipulationInterface.RequestResetParametersDTO?) {
    if (value_ == null) {
      // Callers needing null support must use nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserCredentialsManipulationInterface.RequestResetParametersDTO)"
}
