/*
 * Converts PaymentMethodResponse between JSON and Kotlin. fromJson loops over the object's entries
 * and stores is_success, is_challenge and raw_response in nullable locals by their options index,
 * skipping any other keys. After the object closes, each local must be set, or a JsonDataException
 * names the missing property. toJson writes all three keys in a fixed order.
 */
package com.elletra.selravel.repository.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdyenAddingInterface_PaymentMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdyenAddingInterface.PaymentMethodResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("is_success", "is_challenge", "raw_response")

  /**
   * Both flag fields share this single Boolean adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccess")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawResponse")

  public override fun toString(): String = "GeneratedJsonAdapter(AdyenAddingInterface.PaymentMethodResponse)"

  public override fun fromJson(reader: JsonReader): AdyenAddingInterface.PaymentMethodResponse {
    var _reader: JsonReader = reader
    // The nullable locals record whether each key was seen, and a false flag is still non-null, so
    // only an absent key triggers the missing check. For example,
    // {"is_success":false,"raw_response":"{}"} leaves isChallenge null and throws "Required
    // property 'isChallenge' missing".
    var isSuccess: Boolean? = null
    var isChallenge: Boolean? = null
    var rawResponse: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for a flag fails right away. If a key repeats, the later value replaces the
        // earlier one.
        0 -> isSuccess = booleanAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'isSuccess' was null at ${_reader.path}")
        1 -> isChallenge = booleanAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'isChallenge' was null at ${_reader.path}")
        2 -> rawResponse = stringAdapter.fromJson(_reader)
            ?: throw JsonDataException("Non-null value 'rawResponse' was null at ${_reader.path}")
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // The checks run in declaration order, so when several fields are absent, the exception names
    // isSuccess first.
    return AdyenAddingInterface.PaymentMethodResponse(
        isSuccess = isSuccess
            ?: throw JsonDataException("Required property 'isSuccess' missing at ${_reader.path}"),
        isChallenge = isChallenge
            ?: throw JsonDataException("Required property 'isChallenge' missing at ${_reader.path}"),
        rawResponse = rawResponse
            ?: throw JsonDataException("Required property 'rawResponse' missing at ${_reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdyenAddingInterface.PaymentMethodResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written under their JSON names, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("is_success")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.name("is_challenge")
    booleanAdapter.toJson(writer, value.isChallenge)
    writer.name("raw_response")
    stringAdapter.toJson(writer, value.rawResponse)
    writer.endObject()
  }
}
