/*
 * Converts a Restrictions value to and from a JSON object of eleven optional keys covering time of
 * day, calendar dates, energy, power, duration and weekdays. Five adapters are looked up from
 * Moshi once, and the LocalTime, LocalDate, String and Int adapters are each shared by several
 * keys. fromJson collects whichever keys appear into nullable locals and passes them straight to
 * the constructor, so no key is required, and an absent key and a JSON null both end up as null.
 * toJson always writes all eleven names in the same fixed order.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class SelravelTariffElement_RestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelTariffElement.Restrictions>()
{
    /**
     * The index of each name here is its branch number in fromJson's when, so inserting a name
     * shifts every later index and the branches must be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "startTime",
        "endTime",
        "startDate",
        "endDate",
        "minKwh",
        "maxKwh",
        "minPower",
        "maxPower",
        "minDuration",
        "maxDuration",
        "dayOfWeek"
    )
    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> =
        moshi.adapter(LocalTime::class.java, emptySet(), "startTime")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "startDate")
    /**
     * minKwh, maxKwh, minPower and maxPower are kept as strings, and this adapter does no numeric
     * parsing on them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minKwh")
    /**
     * The boxed Int class is requested so that a JSON null for the optional durations can come
     * back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minDuration")
    /**
     * The list type is built with Types.newParameterizedType because a List class literal cannot
     * carry its DayOfWeek element type at runtime.
     */
    private val nullableListOfDayOfWeekAdapter: JsonAdapter<List<DayOfWeek>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DayOfWeek::class.java
            ), emptySet(), "dayOfWeek"
        )
    
    override fun fromJson(reader: JsonReader): SelravelTariffElement.Restrictions
    {
        var startTime: LocalTime? = null
        var endTime: LocalTime? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        var minKwh: String? = null
        var maxKwh: String? = null
        var minPower: String? = null
        var maxPower: String? = null
        var minDuration: Int? = null
        var maxDuration: Int? = null
        var dayOfWeek: List<DayOfWeek>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> startTime = nullableLocalTimeAdapter.fromJson(reader)
            1 -> endTime = nullableLocalTimeAdapter.fromJson(reader)
            2 -> startDate = nullableLocalDateAdapter.fromJson(reader)
            3 -> endDate = nullableLocalDateAdapter.fromJson(reader)
            4 -> minKwh = nullableStringAdapter.fromJson(reader)
            5 -> maxKwh = nullableStringAdapter.fromJson(reader)
            6 -> minPower = nullableStringAdapter.fromJson(reader)
            7 -> maxPower = nullableStringAdapter.fromJson(reader)
            8 -> minDuration = nullableIntAdapter.fromJson(reader)
            9 -> maxDuration = nullableIntAdapter.fromJson(reader)
            10 -> dayOfWeek = nullableListOfDayOfWeekAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        
        // The arguments are positional, so their order must match the constructor's parameters;
        // several share a type, so a swap such as minKwh with maxKwh would still compile.
        return SelravelTariffElement.Restrictions(
            startTime,
            endTime,
            startDate,
            endDate,
            minKwh,
            maxKwh,
            minPower,
            maxPower,
            minDuration,
            maxDuration,
            dayOfWeek
        )
    }
    
    override fun toJson(writer: JsonWriter, restrictions: SelravelTariffElement.Restrictions?)
    {
        // A null Restrictions object is rejected outright, while null fields inside a non-null one
        // are passed on to their sub-adapters.
        if (restrictions == null) {
          throw NullPointerException(
              "value was null! Wrap in .nullSafe() to write nullable values."
          )
        }
        writer.beginObject()
        writer.name("startTime")
        nullableLocalTimeAdapter.toJson(writer, restrictions.startTime)
        writer.name("endTime")
        nullableLocalTimeAdapter.toJson(writer, restrictions.endTime)
        writer.name("startDate")
        nullableLocalDateAdapter.toJson(writer, restrictions.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, restrictions.endDate)
        writer.name("minKwh")
        nullableStringAdapter.toJson(writer, restrictions.minKwh)
        writer.name("maxKwh")
        nullableStringAdapter.toJson(writer, restrictions.maxKwh)
        writer.name("minPower")
        nullableStringAdapter.toJson(writer, restrictions.minPower)
        writer.name("maxPower")
        nullableStringAdapter.toJson(writer, restrictions.maxPower)
        writer.name("minDuration")
        nullableIntAdapter.toJson(writer, restrictions.minDuration)
        writer.name("maxDuration")
        nullableIntAdapter.toJson(writer, restrictions.maxDuration)
        writer.name("dayOfWeek")
        nullableListOfDayOfWeekAdapter.toJson(writer, restrictions.dayOfWeek)
        writer.endObject()
    }
    
    override fun toString(): String =
        "GeneratedJsonAdapter(SelravelTariffElement.Restrictions)"
}
