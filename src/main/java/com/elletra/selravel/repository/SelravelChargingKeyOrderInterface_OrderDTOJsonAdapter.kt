/*
 * Reads and writes OrderDTO as a JSON object through Moshi, renaming items to "order" and
 * paymentMethodReference to "paymentMethod". Nested values go through adapters obtained from the
 * same Moshi instance, so the OrderItemDTO list and both addresses are handled by whatever
 * adapters that instance supplies. fromJson fills nullable locals, skips unknown keys and checks
 * required fields only after endObject. toJson writes all five keys in declaration order.
 */
package com.elletra.selravel.repository

import com.elletra.selravel.repository.user.SelravelUserAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SelravelChargingKeyOrderInterface_OrderDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelChargingKeyOrderInterface.OrderDTO>() {
    /**
     * Indices 0 to 4 follow this list and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "paymentMethod",
            "deliveryAddress", "billingAddress", "termsAccepted")

    /**
     * Types.newParameterizedType builds List<OrderItemDTO> at run time, because a Kotlin class
     * literal cannot carry the type argument.
     */
    private val listOfOrderItemDTOAdapter:
            JsonAdapter<List<SelravelChargingKeyOrderInterface.OrderItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SelravelChargingKeyOrderInterface.OrderItemDTO::class.java), emptySet(), "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentMethodReference")

    /**
     * There are two adapters for the one address type: this one for the required delivery address,
     * and the next for the billing address, which may be null.
     */
    private val selravelUserAddressAdapter: JsonAdapter<SelravelUserAddress> =
            moshi.adapter(SelravelUserAddress::class.java, emptySet(), "deliveryAddress")

    private val nullableSelravelUserAddressAdapter: JsonAdapter<SelravelUserAddress?> =
            moshi.adapter(SelravelUserAddress::class.java, emptySet(), "billingAddress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "termsAccepted")

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelChargingKeyOrderInterface.OrderDTO)"

    public override fun fromJson(reader: JsonReader): SelravelChargingKeyOrderInterface.OrderDTO {
        var items: List<SelravelChargingKeyOrderInterface.OrderItemDTO>? = null
        var paymentMethodReference: String? = null
        var deliveryAddress: SelravelUserAddress? = null
        var billingAddress: SelravelUserAddress? = null
        var termsAccepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key outside options. Both the name and the value are skipped, so the loop
            // resumes at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null list is refused, but an empty array passes and yields an order with
                // no items.
                0 -> items = listOfOrderItemDTOAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'items' was null at ${reader.path}")
                1 -> paymentMethodReference = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'paymentMethodReference' was null at ${reader.path}")
                2 -> deliveryAddress = selravelUserAddressAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'deliveryAddress' was null at ${reader.path}")
                // A null value and an absent key both leave billingAddress null, so the two cases
                // cannot be told apart after parsing.
                3 -> billingAddress = nullableSelravelUserAddressAdapter.fromJson(reader)
                4 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'termsAccepted' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A required field that the loop left null, because its key never appeared, throws here.
        // The first missing field in this order is the one reported.
        return SelravelChargingKeyOrderInterface.OrderDTO(
            items = items ?: throw JsonDataException("Required property 'items' missing at ${reader.path}"),
            paymentMethodReference = paymentMethodReference ?: throw JsonDataException(
                "Required property 'paymentMethodReference' missing at ${reader.path}"),
            deliveryAddress = deliveryAddress ?: throw JsonDataException(
                "Required property 'deliveryAddress' missing at ${reader.path}"),
            billingAddress = billingAddress,
            termsAccepted = termsAccepted ?: throw JsonDataException(
                "Required property 'termsAccepted' missing at ${reader.path}"),
        )
    }

    public override fun toJson(writer: JsonWriter, value: SelravelChargingKeyOrderInterface.OrderDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as options, under their wire names rather than their
        // property names.
        writer.name("order")
        listOfOrderItemDTOAdapter.toJson(writer, value.items)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value.paymentMethodReference)
        writer.name("deliveryAddress")
        selravelUserAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("billingAddress")
        nullableSelravelUserAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("termsAccepted")
        booleanAdapter.toJson(writer, value.termsAccepted)
        writer.endObject()
    }
}
