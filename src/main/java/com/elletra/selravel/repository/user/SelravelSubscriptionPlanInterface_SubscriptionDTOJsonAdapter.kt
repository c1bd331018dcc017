/*
 * Converts between a JSON object and a SubscriptionDTO with Moshi, using adapters looked up once
 * in the constructor from the supplied Moshi instance. fromJson walks the object key by key and
 * matches names against options by index. It builds the DTO only after the whole object is
 * consumed, so required fields are checked at the end. toJson writes the same five keys in a fixed
 * order. The plan field goes to whatever adapter Moshi returns for SubscriptionPlanDTO, which
 * nests that object inside this one.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.OffsetDateTime

public class
    SelravelSubscriptionPlanInterface_SubscriptionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionDTO>() {
    // The index order here is the contract with the when branches in fromJson: selectName returns
    // 0 for "id" up to 4 for "subscriptionPlan", so reordering or inserting a name shifts every
    // branch.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "subscribedAt",
        "expiredAt",
        "cancelledAt",
        "subscriptionPlan",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "subscribedAt")

    // Used for both expiredAt and cancelledAt; its result is stored without a null check, so these
    // two properties may stay null.
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiredAt")

    private val subscriptionPlanDTOAdapter: JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlanDTO>
            = moshi.adapter(SelravelSubscriptionPlanInterface.SubscriptionPlanDTO::class.java,
        emptySet(), "subscriptionPlan")

    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelSubscriptionPlanInterface.SubscriptionDTO)"

    override fun fromJson(reader: JsonReader): SelravelSubscriptionPlanInterface.SubscriptionDTO {
        reader.beginObject()
        var id_: Long? = null
        var subscribedAt_: OffsetDateTime? = null
        var expiredAt_: OffsetDateTime? = null
        var cancelledAt_: OffsetDateTime? = null
        var subscriptionPlan_: SelravelSubscriptionPlanInterface.SubscriptionPlanDTO? = null
        // If a key appears twice, the later value overwrites the earlier one, since each branch
        // simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, before the rest of the object is
                // read; an absent key is caught only after endObject.
                0 -> id_ = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}"
                )

                1 -> subscribedAt_ = offsetDateTimeAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'subscribedAt' was null at ${reader.path}")

                2 -> expiredAt_ = nullableOffsetDateTimeAdapter.fromJson(reader)

                3 -> cancelledAt_ = nullableOffsetDateTimeAdapter.fromJson(reader)

                4 -> subscriptionPlan_ = subscriptionPlanDTOAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'subscriptionPlan' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":7,"subscribedAt":...,"subscriptionPlan":{...}} with no expiredAt or
        // cancelledAt yields a DTO with both of those null, while dropping "id" throws "Required
        // property 'id' missing".
        return SelravelSubscriptionPlanInterface.SubscriptionDTO(
            id = id_ ?: throw JsonDataException("Required property 'id' missing at" +
                    " ${reader.path}"),
            subscribedAt = subscribedAt_ ?: throw JsonDataException("Required property" +
                    " 'subscribedAt' missing at ${reader.path}"),
            expiredAt = expiredAt_,
            cancelledAt = cancelledAt_,
            subscriptionPlan = subscriptionPlan_ ?: throw JsonDataException("Required property" +
                    " 'subscriptionPlan' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelravelSubscriptionPlanInterface.SubscriptionDTO?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("subscribedAt")
        offsetDateTimeAdapter.toJson(writer, value_.subscribedAt)
        writer.name("expiredAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.expiredAt)
        writer.name("cancelledAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.cancelledAt)
        writer.name("subscriptionPlan")
        subscriptionPlanDTOAdapter.toJson(writer, value_.subscriptionPlan)
        writer.endObject()
    }
}
