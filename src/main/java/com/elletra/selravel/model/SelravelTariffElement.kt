/*
 * Describes one tariff element: restrictions that say when it applies, and the price components
 * charged under them. Every limit in Restrictions is nullable, so a limit that is absent reads as
 * null. Dates and times use threeten types, which Moshi has no built-in adapters for, so the Moshi
 * instance must provide those adapters.
 */
package com.elletra.selravel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@JsonClass(generateAdapter = true)
data class SelravelTariffElement(
    @Json(name = "restriction")
    val rules: Restrictions,
    @Json(name = "pricesComponents")
    val pricesComponents: List<PriceComponent>
) {

    /**
     * The kWh and power bounds are kept as strings, durations as Int and days as a list of
     * DayOfWeek; nothing here checks that a start comes before its end.
     */
    @JsonClass(generateAdapter = true)
    data class Restrictions(
        @Json(name = "startTime")
        val startTime: LocalTime?,
        @Json(name = "endTime")
        val endTime: LocalTime?,
        @Json(name = "startDate")
        val startDate: LocalDate?,
        @Json(name = "endDate")
        val endDate: LocalDate?,
        @Json(name = "minKwh")
        val minKwh: String?,
        @Json(name = "maxKwh")
        val maxKwh: String?,
        @Json(name = "minPower")
        val minPower: String?,
        @Json(name = "maxPower")
        val maxPower: String?,
        @Json(name = "minDuration")
        val minDuration: Int?,
        @Json(name = "maxDuration")
        val maxDuration: Int?,
        @Json(name = "dayOfWeek")
        val dayOfWeek: List<DayOfWeek>?
    )

    /**
     * price is kept as a string, and stepSize is a required non-null Int, so a component without
     * it fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class PriceComponent(
        @Json(name = "type")
        val type: PriceType,
        @Json(name = "price")
        val price: String,
        @Json(name = "stepSize")
        val stepSize: Int
    ) {
        /**
         * Moshi reads these values by matching constant names, and a name not in this list fails
         * parsing.
         */
        enum class PriceType {
            FLAT,
            ENERGY,
            TIME,
            PARKING_TIME,
            FREE
        }
    }
}
