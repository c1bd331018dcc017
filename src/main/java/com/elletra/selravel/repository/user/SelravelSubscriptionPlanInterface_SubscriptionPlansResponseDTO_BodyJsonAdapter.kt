/*
 * Converts the Body of a subscription plans response between JSON and its Kotlin object through
 * Moshi. The JSON object carries one key, "subscription-plans", which maps to the Kotlin property
 * subscriptionPlans. Its list of SubscriptionPlanDTO items is handled by a list adapter that is
 * fetched from the supplied Moshi once, at construction. Reading fails on a null or absent list,
 * and writing fails on a null Body.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SelravelSubscriptionPlanInterface_SubscriptionPlansResponseDTO_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body>() {
    /**
     * selectName returns the position of a key in this list, so 0 means "subscription-plans" and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription-plans")

    /**
     * Built from a parameterized List type, so each element goes through the adapter that Moshi
     * holds for SubscriptionPlanDTO.
     */
    private val listOfSubscriptionPlanDTOAdapter:
            JsonAdapter<List<SelravelSubscriptionPlanInterface.SubscriptionPlanDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelravelSubscriptionPlanInterface.SubscriptionPlanDTO::class.java
            ),
            emptySet(),
            "subscriptionPlans"
        )

    override fun fromJson(
        reader: JsonReader
    ): SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body {
        var subscriptionPlans: List<SelravelSubscriptionPlanInterface.SubscriptionPlanDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under the key fails at once rather than leaving the list unset.
                0 -> subscriptionPlans = listOfSubscriptionPlanDTOAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'subscriptionPlans' was null at ${reader.path}"
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key, so
                    // {"x":1,"subscription-plans":[]} still yields an empty list.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, subscriptionPlans is still null here and decoding fails.
        return SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body(
            subscriptionPlans = subscriptionPlans ?: throw JsonDataException(
                "Required property 'subscriptionPlans' missing at ${reader.path}"
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body?
    ) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription-plans")
        listOfSubscriptionPlanDTOAdapter.toJson(writer, value_.subscriptionPlans)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelSubscriptionPlanInterface.SubscriptionPlansResponseDTO.Body)"
}
