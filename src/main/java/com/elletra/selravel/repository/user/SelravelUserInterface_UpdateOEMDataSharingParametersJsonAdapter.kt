/*
 * Converts SelravelUserInterface.UpdateOEMDataSharingParameters to and from a JSON object with one
 * boolean key, "oemDataSharing", which maps to isOEMSharingEnabled. fromJson loops over the keys
 * and stores the matched value in a nullable local so that a missing key can be detected. It skips
 * any other key along with its value and builds the object after endObject. toJson writes the
 * single key back.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelUserInterface_UpdateOEMDataSharingParametersJsonAdapter(moshi: Moshi) :
        JsonAdapter<SelravelUserInterface.UpdateOEMDataSharingParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("oemDataSharing")

    /**
     * Requesting the primitive boolean type gives Moshi's non-null boolean adapter, so a JSON null
     * usually fails inside it before the elvis check below is reached.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isOEMSharingEnabled"
    )

    override fun fromJson(reader: JsonReader): SelravelUserInterface.UpdateOEMDataSharingParameters? {
        reader.beginObject()
        var isOEMSharingEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isOEMSharingEnabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                                "Non-null value 'isOEMSharingEnabled' was null at " + reader.path
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Leaving out "oemDataSharing" is an error. There is no default of false or true.
        return SelravelUserInterface.UpdateOEMDataSharingParameters(
                isOEMSharingEnabled = isOEMSharingEnabled
                        ?: throw JsonDataException(
                                "Required property 'isOEMSharingEnabled' missing at " + reader.path
                        )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelravelUserInterface.UpdateOEMDataSharingParameters?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the value is false, so the receiver always gets an explicit
        // value.
        writer.name("oemDataSharing")
        booleanAdapter.toJson(writer, value.isOEMSharingEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" +
                "SelravelUserInterface.UpdateOEMDataSharingParameters" + ")"
    }
}
