/*
 * Converts a SelravelUserDetails to and from a JSON object with nine keys, of which only "email"
 * is required and non-null. The names, addresses, phone, survey timestamp, VAT number and
 * "oemDataSharing" may be null or missing. Nested addresses and the OffsetDateTime go to adapters
 * that Moshi supplies at construction. fromJson builds the object without oemDataSharing, then
 * copies it and overrides that field only if the key appeared. When the key is absent, the field
 * keeps whatever value the constructor gives it. toJson writes all nine keys in a fixed order.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.OffsetDateTime

internal class SelravelUserInterface_SelravelUserDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.SelravelUserDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "firstName", "lastName",
      "deliveryAddress", "billingAddress", "phone", "surveyAnswered", "oemDataSharing", "vatNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableSelravelUserAddressAdapter: JsonAdapter<SelravelUserAddress?> =
      moshi.adapter(SelravelUserAddress::class.java, emptySet(), "deliveryAddress")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "surveyAnswered")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can become a Kotlin null
   * Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "oemDataSharing")

  override fun fromJson(reader: JsonReader): SelravelUserInterface.SelravelUserDetails {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var deliveryAddress: SelravelUserAddress? = null
    var billingAddress: SelravelUserAddress? = null
    var phone: String? = null
    var surveyAnswered: OffsetDateTime? = null
    var oemDataSharing: Int? = null
    // A separate flag is needed because null is a valid parsed value, and the flag is what tells
    // "oemDataSharing": null apart from a missing key.
    var oemDataSharingSet = false
    var vatNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> deliveryAddress = nullableSelravelUserAddressAdapter.fromJson(reader)
        4 -> billingAddress = nullableSelravelUserAddressAdapter.fromJson(reader)
        5 -> phone = nullableStringAdapter.fromJson(reader)
        // Which timestamp text this accepts is decided by the OffsetDateTime adapter registered
        // with the Moshi instance.
        6 -> surveyAnswered = nullableOffsetDateTimeAdapter.fromJson(reader)
        7 -> {
          oemDataSharing = nullableIntAdapter.fromJson(reader)
          oemDataSharingSet = true
        }
        8 -> vatNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SelravelUserInterface.SelravelUserDetails(
        email = email ?: throw JsonDataException(
            "Required property 'email' missing at ${reader.path}"),
        firstName = firstName,
        lastName = lastName,
        deliveryAddress = deliveryAddress,
        billingAddress = billingAddress,
        phone = phone,
        surveyAnswered = surveyAnswered,
        vatNumber = vatNumber
    )
    // When oemDataSharingSet is true, the parsed value replaces the default, even if it is null.
    // For example, {"email":"a"} keeps result.oemDataSharing, while
    // {"email":"a","oemDataSharing":null} sets it to null.
    return result.copy(
        oemDataSharing = if (oemDataSharingSet) oemDataSharing else result.oemDataSharing
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.SelravelUserDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("deliveryAddress")
    nullableSelravelUserAddressAdapter.toJson(writer, value.deliveryAddress)
    writer.name("billingAddress")
    nullableSelravelUserAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("surveyAnswered")
    nullableOffsetDateTimeAdapter.toJson(writer, value.surveyAnswered)
    // The current oemDataSharing value is always passed to the writer. After a round trip, a
    // constructor default therefore shows up as an explicit key when it is non-null.
    writer.name("oemDataSharing")
    nullableIntAdapter.toJson(writer, value.oemDataSharing)
    writer.name("vatNumber")
    nullableStringAdapter.toJson(writer, value.vatNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelravelUserInterface.SelravelUserDetails)"
}
