/*
 * Converts a single bill between JSON and BillDTO with Moshi. fromJson reads the object's keys in
 * any order into nullable locals. It hands each value to the adapter for its type and builds the
 * DTO only after the object is closed. toJson writes all six fields in a fixed order. The per-type
 * adapters are taken from the Moshi instance once, when this adapter is constructed.
 */
package com.elletra.selravel.repository.bills

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDate
import kotlin.collections.emptySet

class SelravelUserBillsInterface_BillDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelUserBillsInterface.BillDTO>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "name",
            "price", "currency", "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "date")

    /**
     * Shared by name, currency and url, since all three are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(SelravelUserBillsInterface.BillDTO)"

    override
    fun fromJson(reader: JsonReader): SelravelUserBillsInterface.BillDTO {
        // Each local stays null until its key is seen, which is how a missing key is told apart
        // from a present one when the DTO is built.
        var id: Long? = null
        var date: LocalDate? = null
        var name: String? = null
        var price: Double? = null
        var currency: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
            // An explicit JSON null is rejected at once, while an absent key is reported only
            // after the whole object is read. A repeated key overwrites the earlier value.
            0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
            1 -> date = localDateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'date' was null at ${reader.path}")
            2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
            3 -> price = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
            4 -> currency = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")
            5 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value is skipped along with the name so the reader stays lined up on the next
            // key. Extra keys sent by the server are therefore ignored.
            reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both id and url are missing, only the id error
        // is thrown.
        return SelravelUserBillsInterface.BillDTO(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                date = date ?: throw JsonDataException("Required property 'date' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                price = price ?: throw JsonDataException("Required property 'price' missing at ${reader.path}"),
                currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"),
                url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
        )
    }

    override
    fun toJson(writer: JsonWriter, dto: SelravelUserBillsInterface.BillDTO?) {
        if (dto == null) {
            // Null is refused rather than written as JSON null; wrapping this adapter with
            // nullSafe() is what allows null values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, dto.id)
        writer.name("date")
        localDateAdapter.toJson(writer, dto.date)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("price")
        doubleAdapter.toJson(writer, dto.price)
        writer.name("currency")
        stringAdapter.toJson(writer, dto.currency)
        writer.name("url")
        stringAdapter.toJson(writer, dto.url)
        writer.endObject()
    }
}
