/*
 * Converts SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO to and from a JSON object with
 * one numeric key, "paymentMethodId". fromJson matches keys through the options table, skips any
 * unknown key together with its value, and builds the DTO after endObject. toJson writes the
 * single key, giving the body that setDefaultPaymentMethod sends.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelUserPaymentMethodsInterface_PaymentMethodIdDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId")

    /**
     * The primitive long adapter reads through JsonReader.nextLong. That rejects JSON null and
     * fractional numbers such as 1.5, but accepts a whole value like 42 or a quoted "42".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "paymentMethodId"
    )

    override fun fromJson(
        reader: JsonReader
    ): SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO? {
        reader.beginObject()
        var paymentMethodId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodId = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                                "Non-null value 'paymentMethodId' was null at " + reader.path
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "paymentMethodId", such as {}, throws here rather than defaulting to 0.
        return SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO(
                paymentMethodId = paymentMethodId
                        ?: throw JsonDataException(
                                "Required property 'paymentMethodId' missing at " + reader.path
                        )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO?
    ) {
        if (value == null) {
            // Null cannot be written. Wrap this adapter with nullSafe() if null values must reach
            // the JSON.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        longAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" +
                "SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO" + ")"
    }
}
