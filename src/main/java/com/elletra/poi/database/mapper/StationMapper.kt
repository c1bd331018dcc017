/*
 * Converts between POI database rows and the app's charging-station models. findStations chooses
 * one of three area queries and returns previews. getStation and buildStation assemble a full
 * station from its joined station and opening-hours rows plus its connector rows. saveStation and
 * deleteStation write or remove a station together with its tags, opening hours and connectors
 * inside one transaction. The instance holds only the four query groups taken from the PoiDatabase
 * it is given.
 */
package com.elletra.poi.database.mapper

import address.ContactInfo
import address.Country
import address.Email
import address.POIAddress
import app.geo.LatitudeLongitude
import app.charging.station.AccessInfo
import app.charging.station.Availability
import app.charging.station.BasicConnector
import app.charging.station.BasicStation
import app.charging.station.ChargingStationPreview
import app.charging.station.DayTimeRange
import app.charging.station.OpeningHours
import app.charging.station.StationInfo
import app.charging.station.StationBase
import app.charging.station.UsageInfo
import com.elletra.poi.database.PoiDatabase
import com.elletra.poi.database.toLong
import org.threeten.bp.DayOfWeek

class StationMapper(poiDatabase: PoiDatabase) {
    private val tagQueries = poiDatabase.tagQueries
    private val stationQueries = poiDatabase.stationQueries
    private val openingHoursQueries = poiDatabase.openingHoursQueries
    private val connectorQueries = poiDatabase.connectorQueries
    /**
     * This is the row mapper shared by all three area queries. The rows carry no availability, so
     * every preview starts as UNKNOWN.
     */
    private val stationFactory =
        { id: Long, latitude: Double, longitude: Double, name: String?
            -> ChargingStationPreview(id, name, LatitudeLongitude(latitude, longitude), Availability.UNKNOWN)
        }

    /**
     * Booleans reach the queries as 1 or 0, and the radius reaches them as a Float.
     */
    public fun findStations(
        minLatitude: Double, maxLatitude: Double,
        minLongitude: Double, maxLongitude: Double,
        filterTags: List<String>?,
        fixedRadiusInMeters: Int,
        onlyPayViaApp: Boolean, onlyPayViaCredit: Boolean
    ): List<ChargingStationPreview>{

        // A non-empty tag list wins over the radius, which is then passed along even when it is 0.
        // Otherwise a positive radius selects the area query and anything else the plain bounds.
        // For example, an empty tag list with radius 0 runs stationsInBounds.
        var query = if(filterTags != null && filterTags.isNotEmpty()){
            // filter for tags
            stationQueries.stationsInBoundsFiltered(
                minLatitude, maxLatitude,
                minLongitude, maxLongitude,
                filterTags,
                fixedRadiusInMeters.toFloat(),
                onlyPayViaApp.toLong(), onlyPayViaCredit.toLong(),
                stationFactory)

        }else if(fixedRadiusInMeters > 0) {
                stationQueries.stationsWithinArea(
                minLatitude, maxLatitude,
                minLongitude, maxLongitude,
                fixedRadiusInMeters.toFloat(),
                onlyPayViaApp.toLong(), onlyPayViaCredit.toLong(),
                stationFactory)
        }else{
            // take the full-screen
            stationQueries.stationsInBounds(
                minLatitude, maxLatitude,
                minLongitude, maxLongitude,
                onlyPayViaApp.toLong(), onlyPayViaCredit.toLong(),
                stationFactory)
        }

        // Only a NullPointerException is turned into an empty list, with its stack trace printed;
        // other exceptions from the query reach the caller.
        return  try { query.executeAsList()
        }catch(ex: NullPointerException) {
            ex.printStackTrace();
            return emptyList<ChargingStationPreview>()
        }

    }

    /**
     * resolve the station a connector belongs to
     */
    fun getStation(connectorId: Long): StationBase<*>? =
        connectorQueries.selectById(connectorId).executeAsOneOrNull()?.let {
            // The result is null when no connector row has this id; more than one matching row
            // makes executeAsOneOrNull throw.
            buildStation(it.stationId)
        }

    /**
     * resolve station, connectors and opening-hours
     */
    fun buildStation(id: Long): BasicStation? {
        // Station columns come from the first row and ranges from every row, so an id with no rows
        // yields null. A row adds a range only when fromDay, toDay, fromTime and toTime are all
        // non-null. DayOfWeek.of turns the day numbers into days, so 1 and 5 give MONDAY to
        // FRIDAY, and a value outside 1 to 7 makes it throw. Connectors come from a separate query
        // on the station id.
        val rows = stationQueries.getById(id).executeAsList()

        // parse opening-hours
        val openingHours = OpeningHours(rows.mapNotNull { row ->

            row.fromDay?.let{ fromDay -> row.toDay?.let { toDay ->
                row.fromTime?.let { fromTime -> row.toTime?.let { toTime ->
                    DayTimeRange(
                        DayOfWeek.of(fromDay.toInt()),
                        DayOfWeek.of(toDay.toInt()),
                        fromTime,
                        toTime
                    )}}}}
        })

        //  parse station-data
        return rows.firstOrNull()?.let { stationRow ->
            val station = StationInfo(
                id = stationRow.id,
                name = stationRow.name,
                companyName = stationRow.companyName,
                companyLogoUrl = stationRow.companyLogoUrl,
                latLng = LatitudeLongitude(stationRow.latitude, stationRow.longitude),
                notes = stationRow.notes,
                lastStaticChange = stationRow.lastStaticChange,
                isFavorite = stationRow.isFavorite,
                address = POIAddress(
                    street = stationRow.street,
                    streetNumber = stationRow.streetNumber,
                    city = stationRow.city,
                    zip = stationRow.zip,
                    country = (stationRow.country?.let { Country(code = it) })),
                accessInfo = AccessInfo(
                    isAccessibleViaApp = stationRow.isPayableViaApp,
                    isAccessibleViaRfid = stationRow.isPayableViaRfid
                ),
                usageInfo = UsageInfo(
                    isStoppable = stationRow.isStoppable,
                    isReservable = stationRow.isReservable,
                    isRoofed = stationRow.isRoofed
                ),
                contactInfo = ContactInfo(
                    email = stationRow.email?.let { Email(value = it) },
                    phone = stationRow.phone,
                    web = stationRow.web
                ),
                openHours = openingHours
                )

            // parse connectors
            val  connectors = loadConnectors(stationRow.id)

            // connectors are loaded by the station id via loadConnectors, which reads connector rows.
            BasicStation(station, connectors)
        }
    }

    /**
     * The mapper's parameters reach BasicConnector in a different order: type comes before
     * stationId, and description before power.
     */
    private fun loadConnectors(id: Long): List<BasicConnector> = connectorQueries.mapByStationId(id) { _id, stationId, type, name, dbPower, description ->
        BasicConnector(_id, type, stationId, name, description, dbPower)
    }.executeAsList()

    /**
     * Save or update a station together with its tags, opening-hours and connectors
     */
    public fun saveStation(chargingStation: StationBase<*>) {

        with(chargingStation.stationInfo){
            // The station row and all child rows are written in one transaction. An exception
            // inside rolls back the rows this call already wrote.
            stationQueries.transaction {

                // Every column comes from stationInfo; missing optional values such as country,
                // contactInfo or its email become null columns.
                stationQueries.insertStation(
                    id = id,
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    name = name,
                    companyName = companyName,
                    companyLogoUrl = companyLogoUrl,
                    notes = notes,
                    lastStaticChange = lastStaticChange,
                    street = address.street,
                    streetNumber = address.streetNumber,
                    city = address.city,
                    zip = address.zip,
                    country = address.country?.code,
                    email = contactInfo?.email?.value,
                    web = contactInfo?.web,
                    phone = contactInfo?.phone,
                    isPayableViaApp = accessInfo.isAccessibleViaApp,
                    isPayableViaRfid = accessInfo.isAccessibleViaRfid,
                    isStoppable = usageInfo.isStoppable,
                    isReservable = usageInfo.isReservable,
                    isFavorite = isFavorite,
                    isRoofed = usageInfo.isRoofed
                )

                // A null images list deletes existing tags; a non-null list replaces them.
                when (val tags = images) {
                    // Tag rows are keyed by chargingStation.stationId, while the opening hours and
                    // connectors below use stationInfo.id.
                    null-> tagQueries.deleteStationTags(chargingStation.stationId)
                    else-> {
                        tagQueries.deleteStationTags(chargingStation.stationId)
                        tags.forEach{tagQueries.insertStationTag(chargingStation.stationId, it)}
                    }
                }

                // The range's position in the list becomes its row id, e.g. the third range is
                // stored with 2. Ranges and connectors replace those stored before.
                openingHoursQueries.deleteById(id)
                // Days are stored as DayOfWeek values 1 to 7, the form buildStation turns back
                // with DayOfWeek.of; hours are stored unchanged.
                openHours.openingRanges.forEachIndexed { index, range ->
                    openingHoursQueries.insertOpeningHours(
                        index.toLong(),
                        id,
                        range.fromDay.value.toLong(),
                        range.toDay.value.toLong(),
                        range.fromHour,
                        range.toHour
                    )
                }

                // The station's existing connector rows are dropped and each connector is
                // reinserted. Its type, power and description go into the external_id, speed and
                // mode columns.
                connectorQueries.deleteById(id)
                chargingStation.connectors.forEach { connector ->
                    connectorQueries.insert(
                        id = connector.id, station_id = id,
                        external_id = connector.type, name = connector.name,
                        speed = connector.power, mode = connector.description
                    )
                }
            }

        }
    }

    /**
     * Delete a station including its openings and tags (cleanup)
     */
    public fun deleteStation(id: Long) {
        // Child rows go first, then the station row, all in one transaction.
        stationQueries.transaction {
            openingHoursQueries.deleteById(id)
            tagQueries.deleteStationTags(id)
            connectorQueries.deleteById(id)
            stationQueries.deleteStation(id)
        }
    }
}
