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
import com.elletra.selravel.repository.station.StationDay
import org.threeten.bp.DayOfWeek
import org.threeten.bp.OffsetDateTime
import kotlin.math.max

/**
 * Builds the station details screen model; lastUpdated is stamped at mapping time, not taken from
 * the source data.
 */
fun SelravelChargingStation.toLiveStatsResponse(): StationDetails {
    val stationId = id
    val info = StationInfo(
        id = stationId,
        externalId = externalId,
        location = location,
        address = POIAddress(
            address = address?.street,
            zipcode = address?.zipCode,
            city = address?.city,
            state = address?.state,
            country = Country.ofCode(address?.countryCode)
        ),
        name = name,
        lastUpdated = OffsetDateTime.now(),
        geo = LatitudeLongitude(latitude, longitude),
        operationalStatus = operationalStatus,
        isActive = isActive,
        accessInfo = AccessInfo(
            app = authenticationModes?.contains("App") ?: false,
            rfid = authenticationModes?.contains("Rfid") ?: false
        ),
        usageInfo = UsageInfo(
            parking = parking,
            charging = charging,
            status = status,
        ),
        contact = ContactInfo(
            email = contact?.email?.let { Email(it)},
            phone = contact?.phone,
            website = contact?.web
        ),
        openingHours = try {
            // A note yields a range only when its first two day entries both parse; a single time
            // containing "24" means all day, two or more times use the first two as start and end,
            // anything else is dropped.
            OpeningHours(openingHourNotes?.mapNotNull {
                val timesStart = it.times
                val fromDay = it.days.getOrNull(0)?.parseDayOfWeek()
                val toDay = it.days.getOrNull(1)?.parseDayOfWeek()
                if (fromDay != null && toDay != null) {
                    when {
                        timesStart.size == 1 && timesStart.last().contains("24") -> DayTimeRange(fromDay, toDay)
                        timesStart.size >= 2 -> DayTimeRange(fromDay, toDay, timesStart[0], timesStart[1])
                        else -> null
                    }
                } else {
                    null
                }
            } ?: emptyList())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            OpeningHours(emptyList<DayTimeRange>())
        },
        activationInfo = activationInfo
    )
    val connectors = connectors.map {
        StatusConnector(
            id = it.id,
            externalId = it.externalId,
            stationId = stationId,
            name = it.name ?: "UNKNOWN",
            type = it.mode,
            speed = it.speed,
            tariff = it.tariff?.toTariff(),
            availability = when {
                // Status matching ignores case; any value other than occupied or available,
                // including null, becomes UNKNOWN.
                it.status.equals("Occupied", ignoreCase = true) -> Availability.OCCUPIED
                it.status.equals("Available", ignoreCase = true) -> Availability.AVAILABLE
                else -> Availability.UNKNOWN
            }
        )
    }

    // Station status is AVAILABLE if any connector is free, else OCCUPIED if any is taken, else
    // UNKNOWN, including when there are no connectors.
    val availability = when {
        connectors.any { it.availability == Availability.AVAILABLE } -> Availability.AVAILABLE
        connectors.any { it.availability == Availability.OCCUPIED } -> Availability.OCCUPIED
        else -> Availability.UNKNOWN
    }

    val usage = this.usage
    val usageInfo = StationUsageInfo(usage.updatedAt, usage.currentCount, usage.totalCount)

    return StationDetails(
        stationInfo = info,
        connectors = connectors,
        status = availability,
        usageInfo = usageInfo,
        usersFeedback = StationUsersFeedback(
            rating = feedback.rating,
            userRatings = emptyList()
        )
    )
}

/**
 * Returns null when the tariff has no elements; elements with equal constraints are merged into
 * one, keeping the first and concatenating all their price components in order.
 */
private fun SelravelTariff.toTariff(): Tariff? {
    return Tariff(currency, tariffAltText, (elements ?: return null).map { el ->
        val constraints = el.restrictions.run {
            TariffElement.Constraints(
                startTime = startTime,
                endTime = endTime,
                minDate = minDate,
                maxDate = maxDate,
                minDuration = minDuration.toFloatOrZero(),
                maxDuration = maxDuration.toFloatOrZero(),
                minPower = minPower.toFloatOrZero(),
                maxPower = maxPower.toFloatOrZero(),
                minCurrent = minCurrent,
                maxCurrent = maxCurrent,
                daysOfWeek = daysOfWeek,
            )
        }
        TariffElement(
            currency = currency,
            constraints = constraints,
            components = el.pricesComponents.map { it.toPriceComponent(currency) }
        )
    }.groupBy { it.constraints }.map { it.value.first().copy(components = it.value.flatMap { it.components }) })
}

private fun SelravelTariffElement.PriceComponent.toPriceComponent(currency: String?): TariffElement.PriceComponent {
    val type = when(type) {
        SelravelTariffElement.PriceComponent.PriceType.ENERGY -> TariffElement.PriceComponent.ComponentType.ENERGY
        SelravelTariffElement.PriceComponent.PriceType.FLAT -> TariffElement.PriceComponent.ComponentType.FLAT
        SelravelTariffElement.PriceComponent.PriceType.TIME -> TariffElement.PriceComponent.ComponentType.TIME
        SelravelTariffElement.PriceComponent.PriceType.PARKING_TIME -> TariffElement.PriceComponent.ComponentType.PARKING_TIME
        SelravelTariffElement.PriceComponent.PriceType.FREE -> TariffElement.PriceComponent.ComponentType.FREE
    }
    // An unparsable price leaves unitPrice null. Time-based prices are divided by 60, so 3.0 per
    // hour becomes 0.05 per minute.
    val unitPrice = price.toDoubleOrNull()?.let {
        if (type == TariffElement.PriceComponent.ComponentType.TIME || type == TariffElement.PriceComponent.ComponentType.PARKING_TIME) {
            CurrencyAmount(currency, it / 60)
        } else {
            CurrencyAmount(currency, it)
        }
    }
    // Step sizes are scaled by integer division and floored at 1: 300 seconds gives 5, 30 seconds
    // gives 1, and 500 for energy gives 1.
    val stepSize = when (type) {
        TariffElement.PriceComponent.ComponentType.TIME -> max(1, stepSize / 60)
        TariffElement.PriceComponent.ComponentType.ENERGY -> max(1, stepSize / 1000)
        TariffElement.PriceComponent.ComponentType.PARKING_TIME -> max(1, stepSize / 60)
        TariffElement.PriceComponent.ComponentType.FLAT -> 1
        TariffElement.PriceComponent.ComponentType.FREE -> 1
    }
    return TariffElement.PriceComponent(
        type = type,
        unitPrice = unitPrice,
        stepSize = stepSize
    )
}

/**
 * Null and unparsable strings both map to 0f.
 */
private fun String?.toFloatOrZero() = this?.toFloatOrNull() ?: 0f

/**
 * Returns null when no StationDay has this exact representation, which drops that opening-hours
 * note.
 */
private fun String?.parseDayOfWeek(): DayOfWeek? {
    return StationDay.values().firstOrNull { it.representation == this }?.dayOfWeek
}
