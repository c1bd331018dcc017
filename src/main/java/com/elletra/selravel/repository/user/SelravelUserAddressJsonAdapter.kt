/*
 * Reads and writes SelravelUserAddress as a flat JSON object of eight string fields through Moshi.
 * Reading matches each key against a fixed options table and stores its value in a local variable.
 * The address is built only after the object ends, and keys never seen leave their field null.
 * Writing passes all eight fields to the writer in a fixed order, null ones included.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SelravelUserAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelUserAddress>() {
    /**
     * This order fixes the indices that the when branches in fromJson test, so reordering the
     * names without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "street", "streetNumber", "zipCode", "city", "country", "companyName")

    /**
     * A single adapter serves all eight fields because each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): SelravelUserAddress {
        // Every local starts as null, so an absent key and an explicit JSON null both end up as
        // null.
        var firstName: String? = null
        var lastName: String? = null
        var street: String? = null
        var streetNumber: String? = null
        var zipCode: String? = null
        var city: String? = null
        var country: String? = null
        var companyName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> street = nullableStringAdapter.fromJson(reader)
                3 -> streetNumber = nullableStringAdapter.fromJson(reader)
                4 -> zipCode = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                7 -> companyName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader at the next key; for
                    // {"zip":"1","city":"x"}, zip is dropped and only city is set.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelUserAddress(
            firstName = firstName,
            lastName = lastName,
            street = street,
            streetNumber = streetNumber,
            zipCode = zipCode,
            city = city,
            country = country,
            companyName = companyName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelravelUserAddress?) {
        // A null address is rejected outright; callers that need null output must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelravelUserAddress)"
}
