/*
 * Moshi adapter for StartChargingSessionParams, the body of a start request, in which the Long
 * connectorId and the String paymentMethodReference are both required. Reading fills two nullable
 * locals as their keys appear, in any order, skips other keys, and throws JsonDataException if
 * either value is null or missing. Writing emits connectorId and then paymentMethodReference.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class
    SelravelSessionManagementInterface_StartChargingSessionParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelSessionManagementInterface.StartChargingSessionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("connectorId",
        "paymentMethodReference")

    // Long::class.java is the primitive long class, so Moshi supplies its non-null long adapter
    // here.
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "connectorId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentMethodReference")

    override fun fromJson(reader: JsonReader): SelravelSessionManagementInterface.StartChargingSessionParams {
        // Both locals start as null so the elvis checks after the loop can tell which required key
        // never appeared.
        var connectorId: Long? = null
        var paymentMethodReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order, because selectName's index, not the key's
                // position, decides which local is set; a repeated key overwrites the earlier
                // value.
                0 -> connectorId = this.longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'connectorId' was null at ${reader.path}")
                1 -> paymentMethodReference = this.stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'paymentMethodReference' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"connectorId":7} fails with "Required property 'paymentMethodReference'
        // missing", while adding "paymentMethodReference":"x" builds the params with 7 and "x".
        return SelravelSessionManagementInterface.StartChargingSessionParams(
            connectorId = connectorId ?: throw JsonDataException(
                    "Required property 'connectorId' missing at ${reader.path}"),
            paymentMethodReference = paymentMethodReference ?: throw
                    JsonDataException("Required property 'paymentMethodReference' missing at ${reader.path}")
        )
    }

    // Both properties are non-null, so the output always holds both keys, with connectorId first,
    // whatever the serializeNulls setting.
    override fun toJson(writer: JsonWriter, value_: SelravelSessionManagementInterface.StartChargingSessionParams?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectorId")
        this.longAdapter.toJson(writer, value_.connectorId)
        writer.name("paymentMethodReference")
        this.stringAdapter.toJson(writer, value_.paymentMethodReference)
        writer.endObject()
    }

    override fun toString(): String = buildString(90) {
            append("GeneratedJsonAdapter(").append("SelravelSessionManagementInterface.StartChargingSessionParams").append(')') }
}
