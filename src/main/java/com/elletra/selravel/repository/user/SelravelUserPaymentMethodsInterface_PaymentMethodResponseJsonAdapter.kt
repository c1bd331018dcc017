/*
 * Converts SelravelUserPaymentMethodsInterface.PaymentMethodResponse, one item of the
 * payment-methods list, to and from JSON. fromJson gathers the six known keys into nullable locals
 * and requires id, type and recurring_detail_reference to be present and non-null. It builds the
 * object without isDefault so that the constructor default applies, then copies in isDefault only
 * if that key was read. toJson writes all six keys in the same order.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelUserPaymentMethodsInterface_PaymentMethodResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SelravelUserPaymentMethodsInterface.PaymentMethodResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type",
            "recurring_detail_reference",
            "number",
            "valid_until",
            "isDefault")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Non-null string fields are checked by the elvis throws in fromJson. This adapter is used
     * where null is a valid result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "number")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isDefault"
    )

    override fun fromJson(
        reader: JsonReader
    ): SelravelUserPaymentMethodsInterface.PaymentMethodResponse? {
        reader.beginObject()
        var id: Long? = null
        var type: String? = null
        var reference: String? = null
        var number: String? = null
        var validUntil: String? = null
        var isDefault: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at " + reader.path)
                1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at " + reader.path)
                // The JSON name recurring_detail_reference maps to the reference property, which
                // is why the error message names 'reference'.
                2 -> reference = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'reference' was null at " +
                                reader.path)
                // An explicit JSON null and a missing key both leave number and validUntil as
                // null.
                3 -> number = nullableStringAdapter.fromJson(reader)
                4 -> validUntil = nullableStringAdapter.fromJson(reader)
                5 -> isDefault = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isDefault' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isDefault is left out here, so the constructor default of true is used first.
        val result = SelravelUserPaymentMethodsInterface.PaymentMethodResponse(
                id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
                type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
                reference = reference
                        ?: throw JsonDataException("Required property 'reference' missing at " +
                                reader.path),
                number = number,
                validUntil = validUntil
        )
        // Example: with no "isDefault" key the local stays null and the result keeps true. With
        // "isDefault": false the copy replaces it with false.
        return result.copy(isDefault = isDefault ?: result.isDefault)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelravelUserPaymentMethodsInterface.PaymentMethodResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("recurring_detail_reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("number")
        // Unless the writer has serializeNulls enabled, a null number or validUntil makes Moshi
        // drop both the name and the value.
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("valid_until")
        nullableStringAdapter.toJson(writer, value.validUntil)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" +
                "SelravelUserPaymentMethodsInterface.PaymentMethodResponse" + ")"
    }
}
