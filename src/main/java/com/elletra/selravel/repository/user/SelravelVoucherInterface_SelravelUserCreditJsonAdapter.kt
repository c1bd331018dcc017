/*
 * Converts the body of me/credit to SelravelUserCredit and back. Each JSON key is matched to a
 * field through a fixed options table, and each value goes to an adapter fetched from the Moshi
 * instance once, in the constructor. Moshi finds this class by name for a
 * @JsonClass(generateAdapter = true) type: the outer and inner class names are joined with an
 * underscore. Renaming either class breaks that lookup.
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
class SelravelVoucherInterface_SelravelUserCreditJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelVoucherInterface.SelravelUserCredit>() {
  /**
   * Order matters: selectName returns 0 for "currency" and 1 for "amount", and the when branches
   * in fromJson depend on exactly those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null reads back as null instead of failing
   * the way a primitive double would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(SelravelVoucherInterface.SelravelUserCredit)"

  /**
   * Neither field is checked, so {} and {"currency":null} both give a credit with null fields. A
   * key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SelravelVoucherInterface.SelravelUserCredit {
    var currency: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currency = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelravelVoucherInterface.SelravelUserCredit(
        currency = currency,
        amount = amount
    )
  }

  override fun toJson(writer: JsonWriter, value: SelravelVoucherInterface.SelravelUserCredit?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written on every call. Whether a null value actually appears in the output is
    // decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
