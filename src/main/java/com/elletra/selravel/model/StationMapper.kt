/*
 * Converts a SelravelChargingStation and its tariffs into the app's StationDetails model.
 * toLiveStatsResponse builds the StationInfo, maps each connector and its tariff, and derives one
 * station-wide availability from the connectors. It also copies usage statistics and the feedback
 * average. Tariffs pass through toTariff, which builds one constraints object per element and
 * merges elements that share constraints; each price goes through toPriceComponent for unit
 * scaling. Opening-hours notes whose days do not match a WeekdayCode are dropped rather than
 * failing the whole station.
 */
package com.elletra.selravel.model

import address.ContactInfo
import address.Country
import address.Email
import address.POIAddress
import app.geo.LatitudeLongitude
import app.charging.session.CurrencyAmount
import app.charging.station.AccessInfo
import app.charging.station.Availability
import app.charging.station.DayTimeRange
import app.charging.station.OpeningHours
import app.charging.station.StationDetails
import app.charging.station.StationInfo
import app.charging.station.StationUsageInfo
import app.charging.station.StationUsersFeedback
import app.charging.station.StatusConnector
import app.charging.station.Tariff
import app.charging.station.TariffElement
import app.charging.station.UsageInfo
import com.elletra.selravel.repository.station.WeekdayCode
import org.threeten.bp.DayOfWeek
import org.threeten.bp.OffsetDateTime
import kotlin.math.max

/**
 * Each call builds a new StationDetails. The review list is always empty, and the feedback carries
 * only the average.
 */
fun SelravelChargingStation.toLiveStatsResponse(): StationDetails {
    val stationId = id
    // lastStaticChange is set to the time of mapping, not to any time taken from the source
    // station.
    val info = StationInfo(
        id = stationId,
        name = name,
        companyName = companyName,
        companyLogoUrl = companyLogoUrl,
        latLng = LatitudeLongitude(latitude, longitude),
        notes = notes,
        lastStaticChange = OffsetDateTime.now(),
        isFavorite = isFavorite,
        address = POIAddress(
            street = address?.street,
            streetNumber = address?.streetNumber,
            city = address?.city,
            zip = address?.zipCode,
            country = Country.ofCode(address?.country)
        ),
        accessInfo = AccessInfo(
            isAccessibleViaApp = accessMethods?.contains("App") ?: false,
            isAccessibleViaRfid = accessMethods?.contains("Rfid") ?: false
        ),
        usageInfo = UsageInfo(
            isStoppable = isStoppable,
            isReservable = isReservable,
            isRoofed = isRoofed,
        ),
        contactInfo = ContactInfo(
            email = contact?.email?.let { Email(it)},
            phone = contact?.phone,
            web = contact?.web
        ),
        openHours = try {
            // A note needs at least two day codes: the first two become the range bounds, and a
            // note with one day is dropped. For times, a single entry containing "24" gives an
            // all-day range, two or more entries use only the first two as start and end, and
            // anything else is dropped.
            OpeningHours(openHourNotes?.mapNotNull {
                val timesStart = it.times
                val fromDay = it.days.getOrNull(0)?.parseDayOfWeek()
                val toDay = it.days.getOrNull(1)?.parseDayOfWeek()
                if (fromDay != null && toDay != null) {
                    when {
                        // With exactly one entry, last() is the same element as first().
                        timesStart.size == 1 && timesStart.last().contains("24") -> DayTimeRange(fromDay, toDay)
                        timesStart.size >= 2 -> DayTimeRange(fromDay, toDay, timesStart[0], timesStart[1])
                        else -> null
                    }
                } else {
                    null
                }
            } ?: emptyList())
        } catch (e: IllegalArgumentException) {
            // If DayTimeRange or OpeningHours rejects any one note, every note is discarded and
            // the station shows empty opening hours.
            e.printStackTrace()
            OpeningHours(emptyList<DayTimeRange>())
        },
        images = images
    )
    // typeId is always 0, a missing name becomes "UNKNOWN", and availability strings are compared
    // ignoring case, so anything other than occupied or available maps to UNKNOWN.
    val connectors = connectors.map {
        StatusConnector(
            id = it.id,
            type = it.mode,
            typeId = 0,
            name = it.name ?: "UNKNOWN",
            description = it.externalId,
            power = it.speed,
            details = it.tariff?.toTariff(),
            availability = when {
                it.availability.equals("Occupied", ignoreCase = true) -> Availability.OCCUPIED
                it.availability.equals("Available", ignoreCase = true) -> Availability.AVAILABLE
                else -> Availability.UNKNOWN
            }
        )
    }

    // Available takes priority over occupied. For example, [OCCUPIED, AVAILABLE] gives AVAILABLE,
    // and a station with no connectors gives UNKNOWN.
    val availability = when {
        connectors.any { it.availability == Availability.AVAILABLE } -> Availability.AVAILABLE
        connectors.any { it.availability == Availability.OCCUPIED } -> Availability.OCCUPIED
        else -> Availability.UNKNOWN
    }

    val usage = this.stationUsage
    val usageInfo = StationUsageInfo(usage.lastStationUsageDate, usage.last7DaysAvailabilityRate, usage.last7DaysUsageCount)

    return StationDetails(
        stationInfo = info,
        connectors = connectors,
        availability = availability,
        stationUsageInfo = usageInfo,
        userFeedback = StationUsersFeedback(
            average = usersFeedback.average,
            reviews = emptyList()
        )
    )
}

/**
 * A null elements list makes the whole tariff null through the early return inside the argument
 * list. Elements with equal constraints are merged into the first one of each group, with their
 * components concatenated in order. For example, two elements with identical rules, one holding
 * ENERGY and one holding TIME, become a single element with both components.
 */
private fun SelravelTariff.toTariff(): Tariff? {
    return Tariff(currency, tariffAltText, (elements ?: return null).map { el ->
        val constraints = el.rules.run {
            TariffElement.Constraints(
                startTime = startTime,
                endTime = endTime,
                startDate = startDate,
                endDate = endDate,
                minKwh = minKwh.toFloatOrZero(),
                maxKwh = maxKwh.toFloatOrZero(),
                minPower = minPower.toFloatOrZero(),
                maxPower = maxPower.toFloatOrZero(),
                minDuration = minDuration,
                maxDuration = maxDuration,
                daysOfWeek = dayOfWeek,
            )
        }
        TariffElement(
            currencyCode = currency,
            constraints = constraints,
            components = el.pricesComponents.map { it.toPriceComponent(currency) }
        )
    }.groupBy { it.constraints }.map { it.value.first().copy(components = it.value.flatMap { it.components }) })
}

/**
 * Maps each source price type to the matching component type one to one, then rescales the price
 * and the step size by type.
 */
private fun SelravelTariffElement.PriceComponent.toPriceComponent(currency: String): TariffElement.PriceComponent {
    val type = when(type) {
        SelravelTariffElement.PriceComponent.PriceType.ENERGY -> TariffElement.PriceComponent.ComponentType.ENERGY
        SelravelTariffElement.PriceComponent.PriceType.FLAT -> TariffElement.PriceComponent.ComponentType.FLAT
        SelravelTariffElement.PriceComponent.PriceType.TIME -> TariffElement.PriceComponent.ComponentType.TIME
        SelravelTariffElement.PriceComponent.PriceType.PARKING_TIME -> TariffElement.PriceComponent.ComponentType.PARKING_TIME
        SelravelTariffElement.PriceComponent.PriceType.FREE -> TariffElement.PriceComponent.ComponentType.FREE
    }
    // An unparseable price gives a null amount. TIME and PARKING_TIME prices are divided by 60, so
    // 1.2 becomes 0.02.
    val unitPrice = price.toDoubleOrNull()?.let {
        if (type == TariffElement.PriceComponent.ComponentType.TIME || type == TariffElement.PriceComponent.ComponentType.PARKING_TIME) {
            CurrencyAmount(currency, it / 60)
        } else {
            CurrencyAmount(currency, it)
        }
    }
    // Integer division is floored at 1. TIME with 300 gives 5 and with 30 gives 1; ENERGY with
    // 2500 gives 2. FLAT and FREE ignore the source step size.
    val stepSize = when (type) {
        TariffElement.PriceComponent.ComponentType.TIME -> max(1, stepSize / 60)
        TariffElement.PriceComponent.ComponentType.ENERGY -> max(1, stepSize / 1000)
        TariffElement.PriceComponent.ComponentType.PARKING_TIME -> max(1, stepSize / 60)
        TariffElement.PriceComponent.ComponentType.FLAT -> 1
        TariffElement.PriceComponent.ComponentType.FREE -> 1
    }
    return TariffElement.PriceComponent(
        type = type,
        currencyAmount = unitPrice,
        stepSize = stepSize
    )
}

private fun String?.toFloatOrZero() = this?.toFloatOrNull() ?: 0f

/**
 * Returns null when no WeekdayCode has this exact representation, which drops that opening-hours
 * note.
 */
private fun String?.parseDayOfWeek(): DayOfWeek? {
    // Scans all WeekdayCode values and returns the first one whose representation matches exactly.
    return WeekdayCode.values().firstOrNull { it.representation == this }?.dayOfWeek
}
