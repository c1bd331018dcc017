/*
 * Reads and writes the _embedded body object. Its one known key, bills, is parsed by a List
 * adapter that Moshi builds from the parameterized type List of BillDTO, applying the BillDTO
 * adapter to each element. Any other key is skipped.
 */
package com.elletra.selravel.repository.bills

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class SelravelUserBillsInterface_BillsResponse_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelUserBillsInterface.BillsResponse.Body>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bills")

    /**
     * newParameterizedType is needed because List::class.java alone drops the element type, and
     * without it Moshi could not pick the BillDTO adapter for the elements.
     */
    private val listOfBillDTOAdapter: JsonAdapter<List<SelravelUserBillsInterface.BillDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SelravelUserBillsInterface.BillDTO::class.java), emptySet(), "bills")

    override fun toString(): String =
            "GeneratedJsonAdapter(SelravelUserBillsInterface.BillsResponse.Body)"

    override
    fun fromJson(reader: JsonReader): SelravelUserBillsInterface.BillsResponse.Body {
        var bills: List<SelravelUserBillsInterface.BillDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // An empty array yields an empty list and is accepted; only null or a missing key
            // fails. One invalid bill makes the whole list fail, since the element adapter's
            // exception is not caught.
            0 -> bills = listOfBillDTOAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'bills' was null at ${reader.path}")
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
            }
        }
        reader.endObject()
        return SelravelUserBillsInterface.BillsResponse.Body(
                bills = bills ?: throw JsonDataException("Required property 'bills' missing at ${reader.path}")
        )
    }

    override
    fun toJson(writer: JsonWriter, body: SelravelUserBillsInterface.BillsResponse.Body?) {
        if (body == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bills")
        // Each element is written through the BillDTO adapter's toJson, so the output uses the
        // same key names that fromJson expects.
        listOfBillDTOAdapter.toJson(writer, body.bills)
        writer.endObject()
    }
}
