/*
 * Maps the single-field reply for available payment methods to and from JSON. fromJson accepts an
 * object only if raw_response is a non-null string, and it ignores all other keys. toJson writes
 * just that one key.
 */
package com.elletra.selravel.repository.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdyenAddingInterface_AvailablePaymentMethodsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenAddingInterface.AvailablePaymentMethodsResponse>() {
  /**
   * Names are matched by the JSON key raw_response, while the error messages use the Kotlin name
   * rawResponse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("raw_response")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawResponse")

  public override fun toString(): String = "GeneratedJsonAdapter(AdyenAddingInterface.AvailablePaymentMethodsResponse)"

  public override fun fromJson(reader: JsonReader): AdyenAddingInterface.AvailablePaymentMethodsResponse {
    var _reader: JsonReader = reader
    var rawResponse: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit null fails here, while an absent key is caught after endObject, so the two
        // cases give different messages.
        0 -> rawResponse = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'rawResponse' was null at ${_reader.path}")
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return AdyenAddingInterface.AvailablePaymentMethodsResponse(
        rawResponse = rawResponse
            ?: throw JsonDataException("Required property 'rawResponse' missing at ${_reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdyenAddingInterface.AvailablePaymentMethodsResponse?) {
    // A null value is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raw_response")
    stringAdapter.toJson(writer, value.rawResponse)
    writer.endObject()
  }
}
