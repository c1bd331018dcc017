/*
 * Reads and writes a SubscriptionPlanDTO as a JSON object of eleven keys with Moshi. The
 * constructor fetches one adapter per distinct value type, and several fields share an adapter:
 * longAdapter serves both id and monthlyPrice, mapOfStringStringAdapter both localized maps, and
 * one price-component adapter both acComponent and dcComponent. fromJson gathers each value into a
 * local and builds the DTO after endObject. It throws JsonDataException for any of the nine
 * required fields that is null or absent; validTo and targetCountries may stay null. toJson emits
 * all eleven keys in the same order as options.
 */
package com.elletra.selravel.repository.user

import com.elletra.selravel.repository.general.SelravelCountry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.OffsetDateTime

public class
    SelravelSubscriptionPlanInterface_SubscriptionPlanDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlanDTO>() {
    // selectName maps a name to its position in this list, 0 for "id" through 10 for
    // "dcComponent", and the when branches in fromJson rely on that exact numbering.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "localizedNames",
        "localizedDescriptions",
        "duration",
        "validFrom",
        "validTo",
        "currency",
        "targetCountries",
        "monthlyPrice",
        "acComponent",
        "dcComponent",
    )

    // The same adapter instance also reads and writes monthlyPrice.
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    // Built from a parameterized Map<String, String> type so Moshi picks a map adapter with String
    // keys and values; it handles both localizedNames and localizedDescriptions.
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "localizedNames")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "duration")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "validFrom")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "validTo")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    // Its result is stored without a check, so targetCountries stays null when the key is absent.
    // The List type carries SelravelCountry as its element, so each entry goes through whatever
    // adapter Moshi has for that type.
    private val nullableListOfSelravelCountryAdapter: JsonAdapter<List<SelravelCountry>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelravelCountry::class.java),
                    emptySet(), "targetCountries")

    // One adapter serves both acComponent and dcComponent, which share a type; the price-component
    // adapter shows how its all-optional fields are read.
    private val subscriptionPlanPriceComponentDTOAdapter:
            JsonAdapter<SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO> =
            moshi.adapter(SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO::class.java,
                    emptySet(), "acComponent")

    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelSubscriptionPlanInterface.SubscriptionPlanDTO)"

    override fun fromJson(reader: JsonReader): SelravelSubscriptionPlanInterface.SubscriptionPlanDTO {
        reader.beginObject()
        var id_: Long? = null
        var localizedNames_: Map<String, String>? = null
        var localizedDescriptions_: Map<String, String>? = null
        var duration_: Int? = null
        var validFrom_: OffsetDateTime? = null
        var validTo_: OffsetDateTime? = null
        var currency_: String? = null
        var targetCountries_: List<SelravelCountry>? = null
        var monthlyPrice_: Long? = null
        var acComponent_: SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO? = null
        var dcComponent_: SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO? = null
        // Each pass consumes one name and its value. The loop ends at the closing brace of this
        // object, so nested maps, lists and components are read wholly by their delegated
        // adapters.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}"
                )

                1 -> localizedNames_ = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'localizedNames' was null at" +
                            " ${reader.path}")

                2 -> localizedDescriptions_ =
                    mapOfStringStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'localizedDescriptions' was null at ${reader.path}")

                3 -> duration_ = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'duration' was null at ${reader.path}"
                )

                4 -> validFrom_ = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'validFrom' was null at" +
                            " ${reader.path}")

                // validTo is the one date that can be left out; no check follows, so an absent key
                // and a null result both leave it null.
                5 -> validTo_ = nullableOffsetDateTimeAdapter.fromJson(reader)

                6 -> currency_ = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'currency' was null at ${reader.path}")

                7 -> targetCountries_ = nullableListOfSelravelCountryAdapter.fromJson(reader)

                // monthlyPrice is read by the same Long adapter as id, so any number that adapter
                // rejects fails there rather than in this branch.
                8 -> monthlyPrice_ = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'monthlyPrice' was null at ${reader.path}")

                9 -> acComponent_ = subscriptionPlanPriceComponentDTOAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'acComponent' was null at" +
                                " ${reader.path}")

                10 -> dcComponent_ = subscriptionPlanPriceComponentDTOAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'dcComponent' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only here, in argument order. For {"id":1} alone, localizedNames
        // is the first missing property reached, so the error names it and not the later missing
        // ones.
        return SelravelSubscriptionPlanInterface.SubscriptionPlanDTO(
            id = id_ ?: throw JsonDataException("Required property 'id' missing at" + " ${reader.path}"),
            localizedNames = localizedNames_ ?: throw JsonDataException("Required property 'localizedNames'" + " missing at ${reader.path}"),
            localizedDescriptions = localizedDescriptions_ ?: throw JsonDataException("Required property 'localizedDescriptions' missing at ${reader.path}"),
            duration = duration_ ?: throw JsonDataException("Required property 'duration' missing at" + " ${reader.path}"),
            validFrom = validFrom_ ?: throw JsonDataException("Required property 'validFrom' missing" + " at ${reader.path}"),
            validTo = validTo_,
            currency = currency_ ?: throw JsonDataException("Required property 'currency' missing at" + " ${reader.path}"),
            targetCountries = targetCountries_,
            monthlyPrice = monthlyPrice_ ?: throw JsonDataException("Required property 'monthlyPrice' missing at ${reader.path}"),
            acComponent = acComponent_ ?: throw JsonDataException("Required property 'acComponent' missing at ${reader.path}"),
            dcComponent = dcComponent_ ?: throw JsonDataException("Required property 'dcComponent' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelravelSubscriptionPlanInterface.SubscriptionPlanDTO?) {
        // Refuses a null plan instead of writing JSON null; wrapping the adapter with nullSafe()
        // is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and validTo and targetCountries are
        // passed to their adapters even when null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("localizedNames")
        mapOfStringStringAdapter.toJson(writer, value_.localizedNames)
        writer.name("localizedDescriptions")
        mapOfStringStringAdapter.toJson(writer, value_.localizedDescriptions)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("validFrom")
        offsetDateTimeAdapter.toJson(writer, value_.validFrom)
        writer.name("validTo")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.validTo)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("targetCountries")
        nullableListOfSelravelCountryAdapter.toJson(writer, value_.targetCountries)
        writer.name("monthlyPrice")
        longAdapter.toJson(writer, value_.monthlyPrice)
        writer.name("acComponent")
        subscriptionPlanPriceComponentDTOAdapter.toJson(writer, value_.acComponent)
        writer.name("dcComponent")
        subscriptionPlanPriceComponentDTOAdapter.toJson(writer, value_.dcComponent)
        writer.endObject()
    }
}
