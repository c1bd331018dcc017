/*
 * Converts a ChangePasswordDTO to and from a JSON object with the keys "current_password" and
 * "plainPassword". The second key holds a nested object, which the NewPassDTO adapter from Moshi
 * reads and writes. fromJson reads the keys in any order into local nullable variables and skips
 * unknown keys. It builds the DTO only after the object is closed, so both a JSON null and a
 * missing key end in a JsonDataException. toJson writes both keys in a fixed order and refuses a
 * null DTO.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserInterface_ChangePasswordDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.ChangePasswordDTO>() {
  /**
   * selectName returns the index in this list, 0 for "current_password" and 1 for "plainPassword",
   * so any change to the order must be matched in the when branches of fromJson. The JSON key
   * "current_password" differs from the Kotlin property currentPassword, so the wire name and the
   * property name must be kept apart.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_password",
      "plainPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPassword")

  private val newPassDTOAdapter: JsonAdapter<SelravelUserInterface.ChangePasswordDTO.NewPassDTO> =
      moshi.adapter(SelravelUserInterface.ChangePasswordDTO.NewPassDTO::class.java, emptySet(),
      "plainPassword")

  override fun fromJson(reader: JsonReader): SelravelUserInterface.ChangePasswordDTO {
    var currentPassword: String? = null
    var plainPassword: SelravelUserInterface.ChangePasswordDTO.NewPassDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPassword = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'currentPassword' was null at ${reader.path}")
        1 -> plainPassword = newPassDTOAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'plainPassword' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserInterface.ChangePasswordDTO(
        currentPassword = currentPassword ?: throw JsonDataException(
            "Required property 'currentPassword' missing at ${reader.path}"),
        plainPassword = plainPassword ?: throw JsonDataException(
            "Required property 'plainPassword' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.ChangePasswordDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_password")
    stringAdapter.toJson(writer, value.currentPassword)
    writer.name("plainPassword")
    newPassDTOAdapter.toJson(writer, value.plainPassword)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserInterface.ChangePasswordDTO)"
}
