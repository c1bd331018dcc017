/*
 * Converts BillingAddressParams to and from a JSON object with a single billingAddress key,
 * handing the address itself to the Moshi adapter for SelravelUserAddress. Reading accepts keys in
 * any order and skips unknown ones. A null or missing billingAddress is rejected with
 * JsonDataException, so every decoded object holds an address.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.repository.user.SelravelUserInterface.BillingAddressParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** AUTO-GENERATED */
class SelravelUserInterface_BillingAddressParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAddressParams>() {
    /**
     * selectName returns 0 for billingAddress and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billingAddress")

    private val selravelUserAddressAdapter: JsonAdapter<SelravelUserAddress> =
            moshi.adapter(SelravelUserAddress::class.java, emptySet(), "billingAddress")

    override fun fromJson(reader: JsonReader): BillingAddressParams {
        reader.beginObject()
        var billingAddress: SelravelUserAddress? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, before the missing-key check further
                    // down.
                    val _result = selravelUserAddressAdapter.fromJson(reader)
                    if (_result == null) {
                            throw JsonDataException("Non-null value 'billingAddress' was null at " + reader.path)
                    }
                    // If the key appears more than once, the last value read is kept.
                    billingAddress = _result
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, reaches this point with billingAddress still null
        // and fails.
        if (billingAddress == null) {
            throw JsonDataException("Required property 'billingAddress' missing at " + reader.path)
        }
        return BillingAddressParams(
            billingAddress = billingAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingAddressParams?) {
        if (value == null) {
            // Writing null is refused; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingAddress")
        // The address is written through the nested adapter, so its shape comes from
        // SelravelUserAddress.
        selravelUserAddressAdapter.toJson(writer, value.billingAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelravelUserInterface.BillingAddressParams)"
}
