/*
 * Converts SelravelVoucherRedeemParams, the body posted to me/vouchers, to and from an object with
 * one required key, "code". The string adapter is fetched once, in the constructor. Its third
 * argument only names the property in Moshi's own error messages.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Written by hand in the form of the generated adapters: required fields throw on null or when
 * missing, unknown keys are skipped.
 */
class SelravelVoucherInterface_SelravelVoucherRedeemParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelVoucherInterface.SelravelVoucherRedeemParams>() {
  /**
   * With a single option, selectName yields 0 for "code" and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelVoucherInterface.SelravelVoucherRedeemParams)"

  override fun fromJson(reader: JsonReader): SelravelVoucherInterface.SelravelVoucherRedeemParams {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A code that is present but null fails right here. If the key repeats, the later value
        // replaces the earlier one.
        0 -> code = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the missing check, so reader.path in that message points at the
    // object itself, not at a key inside it.
    reader.endObject()
    return SelravelVoucherInterface.SelravelVoucherRedeemParams(
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
    )
  }

  /**
   * Output always has exactly one key, "code", which is the shape redeemVoucher sends.
   */
  override fun toJson(writer: JsonWriter, value: SelravelVoucherInterface.SelravelVoucherRedeemParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
