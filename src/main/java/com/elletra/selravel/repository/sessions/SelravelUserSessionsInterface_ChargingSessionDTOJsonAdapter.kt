/*
 * Converts one charging-session JSON object to and from ChargingSessionDTO by streaming through
 * Moshi's JsonReader and JsonWriter. The constructor asks the Moshi instance for one adapter per
 * value type, and both directions send every field through those shared adapters. Reading stores
 * each known key in a local and skips every other key. It checks that the four date and time
 * fields arrived only after the closing brace. Writing always emits all eleven keys in a fixed
 * order.
 */
package com.elletra.selravel.repository.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Simple implementation of the [SelravelUserSessionsInterface.ChargingSessionDTO] using the portability
 * given by JSON
 *
 */
class SelravelUserSessionsInterface_ChargingSessionDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelUserSessionsInterface.ChargingSessionDTO>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the indexes 0 to 10 in fromJson. The key connectorId fills the property connectorEvseId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionStartDate",
            "sessionStartTime", "sessionEndTime", "sessionEndDate", "costAmount", "costCurrency",
            "timeCharged", "energyConsumed", "address", "stationId", "connectorId")

    /**
     * Moshi has no built-in LocalDate or LocalTime adapter, so these lookups succeed only if one
     * is registered on the given Moshi; otherwise moshi.adapter throws while this adapter is
     * built. The last argument is only a field label, and the one time adapter serves both start
     * and end time.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "sessionStartDate")

    private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java,
            emptySet(), "sessionStartTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "costAmount")

    /**
     * The boxed Float and Long classes give adapters that read and write JSON null, which the
     * nullable DTO fields need.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "timeCharged")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "stationId")


    override fun fromJson(reader: JsonReader): SelravelUserSessionsInterface.ChargingSessionDTO {
        // Every field starts as null, so after the loop null means the key was absent or, for the
        // optional fields, explicitly null. A repeated key simply overwrites the earlier value.
        var sessionStartDate: LocalDate? = null
        var sessionStartTime: LocalTime? = null
        var sessionEndTime: LocalTime? = null
        var sessionEndDate: LocalDate? = null
        var costAmount: String? = null
        var costCurrency: String? = null
        var timeCharged: Float? = null
        var energyConsumed: Float? = null
        var address: String? = null
        var stationId: Long? = null
        var connectorEvseId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit null at once. For example,
                // "sessionStartTime": null throws a JsonDataException naming the reader path,
                // whereas "costAmount": null just leaves costAmount null.
                0 -> sessionStartDate =
                        localDateAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'sessionStartDate' was null at ${reader.path}")
                1 -> sessionStartTime =
                        localTimeAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'sessionStartTime' was null at ${reader.path}")
                2 -> sessionEndTime =
                        localTimeAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'sessionEndTime' was null at ${reader.path}")
                3 -> sessionEndDate =
                        localDateAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'sessionEndDate' was null at ${reader.path}")
                4 -> costAmount = nullableStringAdapter.fromJson(reader)
                5 -> costCurrency = nullableStringAdapter.fromJson(reader)
                6 -> timeCharged = nullableFloatAdapter.fromJson(reader)
                7 -> energyConsumed = nullableFloatAdapter.fromJson(reader)
                8 -> address = nullableStringAdapter.fromJson(reader)
                9 -> stationId = nullableLongAdapter.fromJson(reader)
                10 -> connectorEvseId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1, selectName has not consumed the name. Both the unknown name and its
                    // whole value, nested objects included, are skipped so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing required field is detected only here, after the whole object is consumed. For
        // example, an object without sessionEndDate throws "Required property 'sessionEndDate'
        // missing", while missing optional fields simply stay null.
        return SelravelUserSessionsInterface.ChargingSessionDTO(
                sessionStartDate = sessionStartDate ?: throw JsonDataException(
                        "Required property 'sessionStartDate' missing at ${reader.path}"),
                sessionStartTime = sessionStartTime ?: throw JsonDataException(
                        "Required property 'sessionStartTime' missing at ${reader.path}"),
                sessionEndTime = sessionEndTime ?: throw JsonDataException(
                        "Required property 'sessionEndTime' missing at ${reader.path}"),
                sessionEndDate = sessionEndDate ?: throw JsonDataException(
                        "Required property 'sessionEndDate' missing at ${reader.path}"),
                costAmount = costAmount,
                costCurrency = costCurrency,
                timeCharged = timeCharged,
                energyConsumed = energyConsumed,
                address = address,
                stationId = stationId,
                connectorEvseId = connectorEvseId)
    }

    override fun toJson(writer: JsonWriter, value: SelravelUserSessionsInterface.ChargingSessionDTO?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionStartDate")
        localDateAdapter.toJson(writer, value.sessionStartDate)
        writer.name("sessionStartTime")
        localTimeAdapter.toJson(writer, value.sessionStartTime)
        writer.name("sessionEndTime")
        localTimeAdapter.toJson(writer, value.sessionEndTime)
        writer.name("sessionEndDate")
        localDateAdapter.toJson(writer, value.sessionEndDate)
        // Optional fields go to the nullable adapters even when null. Whether a null name/value
        // pair then appears in the output depends on the writer's serializeNulls setting.
        writer.name("costAmount")
        nullableStringAdapter.toJson(writer, value.costAmount)
        writer.name("costCurrency")
        nullableStringAdapter.toJson(writer, value.costCurrency)
        writer.name("timeCharged")
        nullableFloatAdapter.toJson(writer, value.timeCharged)
        writer.name("energyConsumed")
        nullableFloatAdapter.toJson(writer, value.energyConsumed)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("stationId")
        nullableLongAdapter.toJson(writer, value.stationId)
        // The property connectorEvseId is written back under the key connectorId, so fromJson can
        // read the output again.
        writer.name("connectorId")
        nullableStringAdapter.toJson(writer, value.connectorEvseId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelravelUserSessionsInterface.ChargingSessionDTO)"
}
