/*
 * Converts the top-level bills response to and from JSON. It handles only the _embedded wrapper
 * key and hands that key's content to the Body adapter taken from Moshi, which in turn reads the
 * bills list. Reading returns only after the whole object is consumed, and writing emits exactly
 * one key.
 */
package com.elletra.selravel.repository.bills

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class SelravelUserBillsInterface_BillsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelUserBillsInterface.BillsResponse>() {

    /**
     * Only _embedded is known, so selectName gives 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_embedded")

    private val bodyAdapter: JsonAdapter<SelravelUserBillsInterface.BillsResponse.Body> =
            moshi.adapter(SelravelUserBillsInterface.BillsResponse.Body::class.java, emptySet(),
            "embeddedContent")

    override fun toString(): String = "GeneratedJsonAdapter(SelravelUserBillsInterface.BillsResponse)"

    override
    fun fromJson(reader: JsonReader): SelravelUserBillsInterface.BillsResponse {
        var embeddedContent: SelravelUserBillsInterface.BillsResponse.Body? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A literal null for _embedded fails here. A missing key fails only below, where the
            // message uses the property name: for {"total":3}, total is skipped and then "Required
            // property 'embeddedContent' missing" is thrown.
            0 -> embeddedContent = bodyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'embeddedContent' was null at ${reader.path}")
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
            }
        }
        reader.endObject()
        return SelravelUserBillsInterface.BillsResponse(
                embeddedContent = embeddedContent ?: throw JsonDataException("Required property 'embeddedContent' missing at ${reader.path}")
        )
    }

    override
    fun toJson(writer: JsonWriter, response: SelravelUserBillsInterface.BillsResponse?) {
        // Null is refused rather than written as JSON null, matching the other adapters here.
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_embedded")
        bodyAdapter.toJson(writer, response.embeddedContent)
        writer.endObject()
    }
}
