/*
 * Converts SelravelTariffElement to and from JSON by handing each field to an adapter looked up
 * from the supplied Moshi. The restriction key fills the rules property, and pricesComponents
 * fills the list. Both values go into nullable locals during the read loop and are checked only
 * after endObject, so keys may come in either order. toJson writes the two keys in a fixed order.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes SelravelTariffElement; rules and pricesComponents must both be present and
 * non-null.
 */
class SelravelTariffElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelTariffElement>() {
    /**
     * Index 0 is restriction and index 1 is pricesComponents, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("restriction", "pricesComponents")

    private val restrictionsAdapter: JsonAdapter<SelravelTariffElement.Restrictions> =
        moshi.adapter(SelravelTariffElement.Restrictions::class.java, emptySet(), "rules")

    /**
     * Types.newParameterizedType builds the List<PriceComponent> type, so Moshi returns a list
     * adapter that reads each item with the PriceComponent adapter.
     */
    private val listOfPriceComponentAdapter: JsonAdapter<List<SelravelTariffElement.PriceComponent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SelravelTariffElement.PriceComponent::class.java), emptySet(), "pricesComponents")

    override fun toString(): String = "GeneratedJsonAdapter(SelravelTariffElement)"

    override fun fromJson(reader: JsonReader): SelravelTariffElement {
        var restrictions: SelravelTariffElement.Restrictions? = null
        var pricesComponents: List<SelravelTariffElement.PriceComponent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null restriction object fails here, even though every field inside
                    // Restrictions is nullable.
                    restrictions = restrictionsAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'rules' was null at ${reader.path}")
                }
                1 -> {
                    // An empty array is accepted and gives an empty list; only a null or an absent
                    // key fails.
                    pricesComponents = listOfPriceComponentAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'pricesComponents' was null at ${reader.path}")
                }
            }
        }

        reader.endObject()

        return SelravelTariffElement(restrictions
                ?: throw JsonDataException("Required property 'rules' missing at ${reader.path}"),
            pricesComponents
                ?: throw JsonDataException("Required property 'pricesComponents' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: SelravelTariffElement?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restriction")
        restrictionsAdapter.toJson(writer, value.rules)
        writer.name("pricesComponents")
        listOfPriceComponentAdapter.toJson(writer, value.pricesComponents)
        writer.endObject()
    }
}
