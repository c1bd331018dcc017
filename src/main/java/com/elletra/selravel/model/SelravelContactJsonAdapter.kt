/*
 * Converts SelravelContact to and from a JSON object with the keys web, email, phone and fax,
 * reading and writing all four through one shared nullable string adapter. Reading leaves any key
 * that is absent or null as a null property and skips unknown keys, so an empty object yields a
 * contact whose four properties are null. Writing emits the four keys in a fixed order.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelContact>() {
  /**
   * The index order here is the contract with the when in fromJson: selectName returns 0 for web
   * through 3 for fax, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("web", "email", "phone", "fax")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "web")

  public override fun fromJson(reader: JsonReader): SelravelContact {
    reader.beginObject()
    var web: String? = null
    var email: String? = null
    var phone: String? = null
    var fax: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> web = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> fax = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelContact(
        web = web,
        email = email,
        phone = phone,
        fax = fax
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelravelContact?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("web")
    nullableStringAdapter.toJson(writer, value.web)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("fax")
    nullableStringAdapter.toJson(writer, value.fax)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SelravelContact)"
}
