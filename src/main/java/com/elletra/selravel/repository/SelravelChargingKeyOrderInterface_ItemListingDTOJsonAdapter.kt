/*
 * Reads and writes ItemListingDTO as a JSON object through Moshi, mapping the key "currency" to
 * currencyCode. fromJson gathers each field into a nullable local, skips unknown keys and builds
 * the DTO only after the object closes, so a required field that is null or absent raises
 * JsonDataException. toJson writes all six keys in a fixed order. The typed adapters are looked up
 * once at construction and reused on every call.
 */
package com.elletra.selravel.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelChargingKeyOrderInterface_ItemListingDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelChargingKeyOrderInterface.ItemListingDTO>() {
    /**
     * selectName returns each key's index in this list, 0 for "id" through 5 for "imageUrl", so
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code",
            "name", "price", "currency", "imageUrl")

    /**
     * One adapter serves both id and price; the last argument only names the field in lookup
     * errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * This has the same String type as stringAdapter, but a JSON null comes back as null and is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    public override fun toString(): String = "GeneratedJsonAdapter(SelravelChargingKeyOrderInterface.ItemListingDTO)"

    public override fun fromJson(reader: JsonReader): SelravelChargingKeyOrderInterface.ItemListingDTO {
        var id: Long? = null
        var code: String? = null
        var name: String? = null
        var price: Long? = null
        var currencyCode: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1. Skipping both the name and the value leaves the reader at the
            // next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with "was null", while an absent key fails later
                // with "missing". If a key repeats, the last value wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}")
                1 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'code' was null at ${reader.path}")
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'name' was null at ${reader.path}")
                3 -> price = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'price' was null at ${reader.path}")
                4 -> currencyCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'currencyCode' was null at ${reader.path}")
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelravelChargingKeyOrderInterface.ItemListingDTO(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            price = price ?: throw JsonDataException("Required property 'price' missing at ${reader.path}"),
            currencyCode = currencyCode ?: throw JsonDataException(
                "Required property 'currencyCode' missing at ${reader.path}"),
            imageUrl = imageUrl,
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: SelravelChargingKeyOrderInterface.ItemListingDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        // imageUrl is written even when it is null, and it always comes last, after currency.
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
