/*
 * Reads and writes OrderItemDTO, the per-line entry of an order, as a two-key JSON object through
 * Moshi. fromJson collects itemType and quantity into nullable locals, skipping unknown keys, and
 * requires both once the object closes. toJson writes them in the same order.
 */
package com.elletra.selravel.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelChargingKeyOrderInterface_OrderItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelChargingKeyOrderInterface.OrderItemDTO>() {
    /**
     * Index 0 is "itemType" and index 1 is "quantity", matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemType", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "itemType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "quantity")

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelChargingKeyOrderInterface.OrderItemDTO)"

    public override fun fromJson(reader: JsonReader): SelravelChargingKeyOrderInterface.OrderItemDTO {
        var itemType: String? = null
        var quantity: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 is any other key; its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemType = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'itemType' was null at ${reader.path}")
                // quantity accepts any Long, so zero and negative values pass unchecked.
                1 -> quantity = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'quantity' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, so {"itemType":"A"}
        // fails on quantity.
        return SelravelChargingKeyOrderInterface.OrderItemDTO(
            itemType = itemType ?: throw JsonDataException(
                "Required property 'itemType' missing at ${reader.path}"),
            quantity = quantity ?: throw JsonDataException(
                "Required property 'quantity' missing at ${reader.path}"),
        )
    }

    public override fun toJson(writer: JsonWriter, value: SelravelChargingKeyOrderInterface.OrderItemDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, with itemType first.
        writer.beginObject()
        writer.name("itemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("quantity")
        longAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
