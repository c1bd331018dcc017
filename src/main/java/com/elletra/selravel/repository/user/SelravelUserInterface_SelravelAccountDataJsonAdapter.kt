/*
 * Converts a SelravelAccountData to and from JSON with six string keys. "email" and "locale" are
 * required and non-null, while "phone", "firstName", "lastName" and "vatNumber" may be null or
 * missing. fromJson reads the keys in any order into locals and skips unknown keys. It checks the
 * two required keys only after the object closes. toJson always names all six keys and passes null
 * optional fields to the nullable adapter.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserInterface_SelravelAccountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.SelravelAccountData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "locale", "phone",
      "firstName", "lastName", "vatNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * This is the same Moshi String adapter, typed as nullable. The branches that use it keep a JSON
   * null as a Kotlin null, instead of throwing as the email and locale branches do.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  override fun fromJson(reader: JsonReader): SelravelUserInterface.SelravelAccountData {
    var email: String? = null
    var locale: String? = null
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var vatNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        1 -> locale = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'locale' was null at ${reader.path}")
        // An optional key that is missing stays null. For example, {"email":"a","locale":"en"}
        // yields phone, firstName, lastName and vatNumber all null.
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> vatNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserInterface.SelravelAccountData(
        email = email ?: throw JsonDataException(
            "Required property 'email' missing at ${reader.path}"),
        locale = locale ?: throw JsonDataException(
            "Required property 'locale' missing at ${reader.path}"),
        phone = phone,
        firstName = firstName,
        lastName = lastName,
        vatNumber = vatNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.SelravelAccountData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("phone")
    // Whether a null phone appears as "phone": null or is left out depends on the writer's
    // serializeNulls setting. The same holds for the three optional fields written after it.
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("vatNumber")
    nullableStringAdapter.toJson(writer, value.vatNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserInterface.SelravelAccountData)"
}
