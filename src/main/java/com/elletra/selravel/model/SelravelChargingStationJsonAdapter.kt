/*
 * Converts a charging-station JSON object to and from SelravelChargingStation, delegating each
 * property to a sub-adapter obtained once from the Moshi instance at construction. fromJson
 * collects every recognised key into a local nullable variable. After the object closes, it checks
 * the required properties, builds the station, and applies isFavorite last through copy. toJson
 * writes all nineteen keys in a fixed order. The positions in the options table are the contract
 * between the key list and the numbered when branches of fromJson.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes SelravelChargingStation by hand; JSON keys are matched through the options table,
 * so key order there must stay in step with the when branches in fromJson.
 */
class SelravelChargingStationJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelChargingStation>() {
    /**
     * selectName returns a key's index in this table, for example "latitude" gives 1 and
     * "usersFeedback" gives 18. Inserting a key shifts every later index, so each when branch
     * after it must be renumbered too. Keys are matched exactly, so "openHourNotes" and
     * "stationAccess" are the JSON names even though the locals and model fields are named
     * differently.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "latitude", "longitude", "name", "address", "contact", "companyName", "companyLogoUrl", "isStoppable", "isReservable", "isFavorite", "isRoofed", "images", "notes", "openHourNotes", "stationAccess", "stationUsage", "connectors", "usersFeedback"
    )
    /**
     * The third argument only labels the property in Moshi's lookup error messages. This adapter
     * serves id alone.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")
    /**
     * Shared by latitude and longitude. It is requested for the primitive double class, so it is
     * the non-null variant.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(), "latitude")
    /**
     * Used only for the required name; the optional strings go through nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")
    private val nullableSelravelStationAddressAdapter: JsonAdapter<SelravelStationAddress?> = moshi.adapter(SelravelStationAddress::class.java, setOf(), "address")
    private val nullableSelravelContactAdapter: JsonAdapter<SelravelContact?> = moshi.adapter(SelravelContact::class.java, setOf(), "contact")
    /**
     * Shared by companyName, companyLogoUrl and notes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "companyName")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null. Shared by
     * isStoppable, isReservable and isRoofed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "isStoppable")
    /**
     * Primitive boolean adapter used only for isFavorite, which the model holds as non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "isFavorite")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "images")
    private val nullableListOfOpeningHourNoteAdapter: JsonAdapter<List<OpeningHourNote>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHourNote::class.java), setOf(), "openHourNotes")
    /**
     * Built from the same List<String> type as the images adapter. Only its declared Kotlin type
     * admits null elements, which is why fromJson needs a cast when handing the result to
     * accessMethods.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "accessMethods")
    private val stationUsageAdapter: JsonAdapter<StationUsage> = moshi.adapter(StationUsage::class.java, setOf(), "stationUsage")
    private val listOfSelravelConnectorAdapter: JsonAdapter<List<SelravelConnector>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelravelConnector::class.java), setOf(), "connectors")
    private val selravelStationUsersFeedbackAdapter: JsonAdapter<SelravelStationUsersFeedback> = moshi.adapter(SelravelStationUsersFeedback::class.java, setOf(), "usersFeedback")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, because each
     * branch simply assigns its local.
     */
    override fun fromJson(reader: JsonReader): SelravelChargingStation {
        // Every local starts null, so after the loop null means "key absent" for required
        // properties. Optional properties stay null whether the key was missing or explicitly
        // null.
        var id: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var address: SelravelStationAddress? = null
        var contact: SelravelContact? = null
        var companyName: String? = null
        var companyLogoUrl: String? = null
        var isStoppable: Boolean? = null
        var isReservable: Boolean? = null
        var isFavorite: Boolean? = null
        var isRoofed: Boolean? = null
        var images: List<String>? = null
        var notes: String? = null
        var openHours: List<OpeningHourNote>? = null
        var stationAccess: List<String?>? = null
        var stationUsage: StationUsage? = null
        var connectors: List<SelravelConnector>? = null
        var usersFeedback: SelravelStationUsersFeedback? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the options table yields -1.
            when (reader.selectName(options)) {
                // A required key that is present but null fails here with the "Non-null value"
                // message. This is distinct from the "Required property ... missing" error raised
                // after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'latitude' was null at ${reader.path}")
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'longitude' was null at ${reader.path}")
                3 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                4 -> address = nullableSelravelStationAddressAdapter.fromJson(reader)
                5 -> contact = nullableSelravelContactAdapter.fromJson(reader)
                6 -> companyName = nullableStringAdapter.fromJson(reader)
                7 -> companyLogoUrl = nullableStringAdapter.fromJson(reader)
                8 -> isStoppable = nullableBooleanAdapter.fromJson(reader)
                9 -> isReservable = nullableBooleanAdapter.fromJson(reader)
                // isFavorite must be non-null when present, but it is not required. Omitting the
                // key leaves the local null, and the constructor default then stands.
                10 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isFavorite' was null at ${reader.path}")
                11 -> isRoofed = nullableBooleanAdapter.fromJson(reader)
                12 -> images = nullableListOfStringAdapter.fromJson(reader)
                13 -> notes = nullableStringAdapter.fromJson(reader)
                14 -> openHours = nullableListOfOpeningHourNoteAdapter.fromJson(reader)
                // Elements may be null here, since the local is typed List<String?>.
                15 -> stationAccess = nullableListOfNullableStringAdapter.fromJson(reader)
                16 -> stationUsage =
                    stationUsageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'stationUsage' was null at ${reader.path}")

                17 -> connectors =
                    listOfSelravelConnectorAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'connectors' was null at ${reader.path}")

                18 -> usersFeedback =
                    selravelStationUsersFeedbackAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'usersFeedback' was null at ${reader.path}")

                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name that selectName left
                    // unread, and skipValue discards its value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required checks run only after the object is closed, so every key has been seen before a
        // property is judged missing.
        reader.endObject()

        // For example, an object with id 1, latitude 2.0, longitude 3.0, name "A", an empty
        // connectors array and valid stationUsage and usersFeedback objects is enough. Leaving out
        // connectors throws "Required property 'connectors' missing", while leaving out address
        // just leaves it null.
        val chargingStation = SelravelChargingStation(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            latitude = latitude ?: throw JsonDataException("Required property 'latitude' missing at ${reader.path}"),
            longitude = longitude ?: throw JsonDataException("Required property 'longitude' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            address = address,
            contact = contact,
            companyName = companyName,
            companyLogoUrl = companyLogoUrl,
            isStoppable = isStoppable,
            isReservable = isReservable,
            isRoofed = isRoofed,
            images = images,
            notes = notes,
            openHourNotes = openHours,
            accessMethods = @Suppress("UNCHECKED_CAST") (stationAccess as List<String>?),
            stationUsage = stationUsage ?: throw JsonDataException("Required property 'stationUsage' missing at ${reader.path}"),
            connectors = connectors ?: throw JsonDataException("Required property 'connectors' missing at ${reader.path}"),
            usersFeedback = usersFeedback ?: throw JsonDataException("Required property 'usersFeedback' missing at ${reader.path}")
        )

        // isFavorite has a constructor default, so a value read from JSON is applied afterwards
        return when (isFavorite) {
            // A null here means the key never appeared, so the station built above is returned
            // unchanged. Otherwise copy produces a second instance carrying the value that was
            // read.
            null -> chargingStation
            else -> chargingStation.copy(isFavorite = isFavorite)
        }
    }

    /**
     * Keys are written in the same order as the options table. A null station is rejected rather
     * than written, so callers that may pass null need the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: SelravelChargingStation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        nullableSelravelStationAddressAdapter.toJson(writer, value.address)
        writer.name("contact")
        nullableSelravelContactAdapter.toJson(writer, value.contact)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("companyLogoUrl")
        nullableStringAdapter.toJson(writer, value.companyLogoUrl)
        writer.name("isStoppable")
        nullableBooleanAdapter.toJson(writer, value.isStoppable)
        writer.name("isReservable")
        nullableBooleanAdapter.toJson(writer, value.isReservable)
        writer.name("isFavorite")
        // Written even when it still holds the constructor default; reading it back goes through
        // the copy step in fromJson.
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("isRoofed")
        nullableBooleanAdapter.toJson(writer, value.isRoofed)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value.images)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("openHourNotes")
        nullableListOfOpeningHourNoteAdapter.toJson(writer, value.openHourNotes)
        // The model's accessMethods goes out under the stationAccess key, the same name fromJson
        // reads it from.
        writer.name("stationAccess")
        nullableListOfNullableStringAdapter.toJson(writer, value.accessMethods)
        writer.name("stationUsage")
        stationUsageAdapter.toJson(writer, value.stationUsage)
        writer.name("connectors")
        listOfSelravelConnectorAdapter.toJson(writer, value.connectors)
        writer.name("usersFeedback")
        selravelStationUsersFeedbackAdapter.toJson(writer, value.usersFeedback)
        writer.endObject()
    }

    /**
     * Returns a fixed label, used when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SelravelChargingStation)"
    }
}
