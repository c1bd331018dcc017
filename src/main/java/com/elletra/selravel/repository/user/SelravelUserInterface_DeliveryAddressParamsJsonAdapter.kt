/*
 * Converts a DeliveryAddressParams to and from a JSON object with one key, "deliveryAddress". The
 * value of that key is handled by the SelravelUserAddress adapter that Moshi supplies. fromJson
 * skips every other key and throws JsonDataException if the address is missing or null. toJson
 * wraps the address in a one-key object and throws NullPointerException for a null DTO.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserInterface_DeliveryAddressParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelUserInterface.DeliveryAddressParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryAddress")

  /**
   * This adapter is obtained once, at construction, so every fromJson and toJson call on this
   * instance reuses the same address adapter.
   */
  private val selravelUserAddressAdapter: JsonAdapter<SelravelUserAddress> =
      moshi.adapter(SelravelUserAddress::class.java, emptySet(), "deliveryAddress")

  override fun fromJson(reader: JsonReader): SelravelUserInterface.DeliveryAddressParams {
    var deliveryAddress: SelravelUserAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The address is parsed by whatever adapter Moshi supplies for SelravelUserAddress. A JSON
        // null here throws.
        0 -> deliveryAddress = selravelUserAddressAdapter.fromJson(reader) ?:
          throw JsonDataException("Non-null value 'deliveryAddress' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelUserInterface.DeliveryAddressParams(
        deliveryAddress = deliveryAddress ?: throw JsonDataException(
            "Required property 'deliveryAddress' missing at ${reader.path}")
    )
  }

  /**
   * A caller that must write a null DTO has to wrap this adapter with nullSafe(), as the exception
   * message says.
   */
  override fun toJson(writer: JsonWriter, value: SelravelUserInterface.DeliveryAddressParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryAddress")
    selravelUserAddressAdapter.toJson(writer, value.deliveryAddress)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(SelravelUserInterface.DeliveryAddressParams)"
}
