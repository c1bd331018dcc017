/*
 * Converts RegisterUserParametersDTO to and from JSON. fromJson reads keys in any order into
 * nullable locals, skips unknown ones and requires the five non-null fields once the object
 * closes. It then tracks whether fleetSignupId appeared, so the constructor default is kept when
 * the key is absent. toJson always writes all six keys in declaration order.
 */
package com.elletra.selravel.repository.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCredentialsManipulationInterface_RegisterUserParametersDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCredentialsManipulationInterface.RegisterUserParametersDTO>() {
  /**
   * The position of each name here is the index matched in the when below, from 0 for email to 5
   * for fleetSignupId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "locale",
      "receiveNewsletters", "oemDataSharing", "fleetSignupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Uses the primitive boolean type, so the adapter rejects a JSON null and the two flags must be
   * literal true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "receiveNewsletters")

  /**
   * Unlike stringAdapter, this adapter lets a JSON null through, because fleetSignupId is
   * nullable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fleetSignupId")

  override fun fromJson(reader: JsonReader):
      UserCredentialsManipulationInterface.RegisterUserParametersDTO {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    var locale: String? = null
    var receiveNewsletters: Boolean? = null
    var oemDataSharing: Boolean? = null
    var fleetSignupId: String? = null
    // Whether "fleetSignupId" was present, so that an explicit null overrides the default
    var fleetSignupIdSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'email' was null at ${reader.path}")
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'password' was null at ${reader.path}")
        }
        2 -> {
          locale = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'locale' was null at ${reader.path}")
        }
        3 -> {
          receiveNewsletters = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'receiveNewsletters' was null at ${reader.path}")
        }
        4 -> {
          oemDataSharing = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'oemDataSharing' was null at ${reader.path}")
        }
        5 -> {
          // No null check here: an explicit null is accepted and counted as set.
          fleetSignupId = nullableStringAdapter.fromJson(reader)
          fleetSignupIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built without fleetSignupId so the data class default applies. The copy below then replaces
    // it only when the key appeared: {"fleetSignupId":"f1"} gives "f1", {"fleetSignupId":null}
    // gives null, and an absent key keeps the default, which is also null today.
    val result = UserCredentialsManipulationInterface.RegisterUserParametersDTO(
        email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
        password = password ?: throw JsonDataException(
            "Required property 'password' missing at ${reader.path}"),
        locale = locale ?: throw JsonDataException("Required property 'locale' missing at ${reader.path}"),
        receiveNewsletters = receiveNewsletters ?: throw JsonDataException(
            "Required property 'receiveNewsletters' missing at ${reader.path}"),
        oemDataSharing = oemDataSharing ?: throw JsonDataException(
            "Required property 'oemDataSharing' missing at ${reader.path}")
    )
    return result.copy(
        fleetSignupId = if (fleetSignupIdSet) fleetSignupId else result.fleetSignupId)
  }

  override fun toJson(writer: JsonWriter,
      value_: UserCredentialsManipulationInterface.RegisterUserParametersDTO?) {
    if (value_ == null) {
      // Null input throws, so nullable call sites need the nullSafe wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("receiveNewsletters")
    booleanAdapter.toJson(writer, value_.receiveNewsletters)
    writer.name("oemDataSharing")
    booleanAdapter.toJson(writer, value_.oemDataSharing)
    // The name is always written, but when the value is null Moshi's JsonWriter drops the pair
    // unless serializeNulls is enabled.
    writer.name("fleetSignupId")
    nullableStringAdapter.toJson(writer, value_.fleetSignupId)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(UserCredentialsManipulationInterface.RegisterUserParametersDTO)"
}
