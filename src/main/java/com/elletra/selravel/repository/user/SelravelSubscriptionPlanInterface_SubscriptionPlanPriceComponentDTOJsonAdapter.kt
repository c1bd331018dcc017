/*
 * Maps a SubscriptionPlanPriceComponentDTO to and from a JSON object whose six fields are all
 * optional numbers. Only two adapters are fetched: a nullable Int one for freeMinutes,
 * parkingTimeStepSize and discountPercent, and a nullable Long one for parkingTimePrice,
 * sessionCostLimit and energyPrice. No property here is required, so an empty object {} yields a
 * DTO with every field null.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class
    SelravelSubscriptionPlanInterface_SubscriptionPlanPriceComponentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "freeMinutes",
        "parkingTimePrice",
        "parkingTimeStepSize",
        "discountPercent",
        "sessionCostLimit",
        "energyPrice",
    )

    // The boxed Integer class is requested, unlike the primitive classes used in the other
    // adapters, so this adapter's type is Int? and a JSON null can pass through to the DTO.
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "freeMinutes")

    // Same for Long: the boxed type lets the prices and the cost limit be absent or null.
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "parkingTimePrice")

    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO)"

    override fun fromJson(reader: JsonReader): SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO {
        reader.beginObject()
        var freeMinutes_: Int? = null
        var parkingTimePrice_: Long? = null
        var parkingTimeStepSize_: Int? = null
        var discountPercent_: Int? = null
        var sessionCostLimit_: Long? = null
        var energyPrice_: Long? = null
        // Values land in locals chosen by index; a repeated key keeps its last value, and any
        // unknown key is skipped together with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> freeMinutes_ = nullableIntAdapter.fromJson(reader)

                1 -> parkingTimePrice_ = nullableLongAdapter.fromJson(reader)

                2 -> parkingTimeStepSize_ = nullableIntAdapter.fromJson(reader)

                3 -> discountPercent_ = nullableIntAdapter.fromJson(reader)

                4 -> sessionCostLimit_ = nullableLongAdapter.fromJson(reader)

                5 -> energyPrice_ = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the other adapters, no required-property checks follow. A partial object such as
        // {"discountPercent":10} produces a DTO with only discountPercent set, to 10.
        return SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO(
            freeMinutes = freeMinutes_,
            parkingTimePrice = parkingTimePrice_,
            parkingTimeStepSize = parkingTimeStepSize_,
            discountPercent = discountPercent_,
            sessionCostLimit = sessionCostLimit_,
            energyPrice = energyPrice_
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time, with null values passed to the adapters; whether a
        // null pair appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("freeMinutes")
        nullableIntAdapter.toJson(writer, value_.freeMinutes)
        writer.name("parkingTimePrice")
        nullableLongAdapter.toJson(writer, value_.parkingTimePrice)
        writer.name("parkingTimeStepSize")
        nullableIntAdapter.toJson(writer, value_.parkingTimeStepSize)
        writer.name("discountPercent")
        nullableIntAdapter.toJson(writer, value_.discountPercent)
        writer.name("sessionCostLimit")
        nullableLongAdapter.toJson(writer, value_.sessionCostLimit)
        writer.name("energyPrice")
        nullableLongAdapter.toJson(writer, value_.energyPrice)
        writer.endObject()
    }
}
