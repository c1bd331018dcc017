/*
 * Tests the station mapper of DatabaseAccess over an in-memory SQLDelight database, since the
 * driver gets no file name. It also tests two parts that only need station models: the tariff
 * display helper and ChargingStationCache. Stations come from info and station with fixed address,
 * contact and access data, so only id, latitude, app payment, hours and connectors vary. The tests
 * save, load, find, replace and delete stations, and check how many entries the cache keeps.
 */
package com.elletra.poi.database

import address.ContactInfo
import address.Country
import address.Email
import address.POIAddress
import android.app.Application
import app.charging.station.AccessInfo
import app.charging.station.Availability
import app.charging.station.BasicConnector
import app.charging.station.BasicStation
import app.charging.station.DayTimeRange
import app.charging.station.OpeningHours
import app.charging.station.StationDetails
import app.charging.station.StationInfo
import app.charging.station.StationUsageInfo
import app.charging.station.StatusConnector
import app.charging.station.StationUsersFeedback
import app.charging.station.UsageInfo
import app.geo.LatitudeLongitude
import com.elletra.app.feature.station.details.getDisplayableTariffElementForStation
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationStoreTest {

    private val mapper = DatabaseAccess(
        AndroidSqliteDriver(PoiDatabase.schema, RuntimeEnvironment.getApplication(), null)
    ).getStationMapper()

    /**
     * Latitude pairs with a fixed longitude of 10.0; images holds one URL, which the round-trip
     * assertion expects to come back as null.
     */
    private fun info(id: Long, lat: Double, payableViaApp: Boolean, hours: List<DayTimeRange> = emptyList()) = StationInfo(
        id = id, name = "Station $id", companyName = "Stadtwerke", companyLogoUrl = null,
        latLng = LatitudeLongitude(lat, 10.0), notes = "Level 2",
        lastStaticChange = OffsetDateTime.parse("2021-05-01T10:00+02:00"), isFavorite = false,
        address = POIAddress("Hauptstraße", "3", "Augsburg", "86150", Country("DE")),
        accessInfo = AccessInfo(isAccessibleViaApp = payableViaApp, isAccessibleViaRfid = true),
        usageInfo = UsageInfo(isStoppable = true, isReservable = false, isRoofed = null),
        contactInfo = ContactInfo(Email("info@example.org"), "0821 1", null),
        openHours = OpeningHours(hours), images = listOf("https://example.org/$id.png")
    )

    /**
     * Connector ids are id * 10 + index, so station 1 gets connectors 10 and 11, each typed
     * "type-" plus its name. Every station gets two opening ranges: weekdays 07:00–20:00 and
     * Saturday 08:00–14:00.
     */
    private fun station(id: Long, lat: Double, payableViaApp: Boolean, vararg connectors: Pair<String, Float>) =
        BasicStation(
            info(id, lat, payableViaApp, listOf(DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.FRIDAY, "07:00", "20:00"),
                DayTimeRange(DayOfWeek.SATURDAY, DayOfWeek.SATURDAY, "08:00", "14:00"))),
            connectors.mapIndexed { index, (name, power) ->
                BasicConnector(id * 10 + index, "type-$name", id, name, "AC", power)
            })

    @Test
    fun savesLoadsFindsAndDeletesAStation() {
        mapper.saveStation(station(1, 48.0, true, "Type 2" to 22f, "CCS" to 50f))

        val loaded = mapper.buildStation(1)!!
        // The expected info reuses the loaded ranges, so this compares every other field, with
        // images expected null.
        assertEquals(info(1, 48.0, true, loaded.stationInfo.openHours.openingRanges).copy(images = null), loaded.stationInfo)
        // The ranges come back in saved order with their start day and closing hour intact.
        assertEquals(listOf(DayOfWeek.MONDAY to "20:00", DayOfWeek.SATURDAY to "14:00"),
            loaded.stationInfo.openHours.openingRanges.map { it.fromDay to it.toHour })
        assertEquals(listOf("Type 2" to 22f, "CCS" to 50f), loaded.connectors.map { it.name to it.power })
        assertEquals("type-CCS", loaded.connectors[1].type)
        // A connector id leads to its station.
        assertEquals(1L, mapper.getStation(11)!!.stationId)

        // Arguments are min and max latitude, min and max longitude, connector tags, minimum speed
        // and two flags; null tags, speed 0 and false flags filter nothing here.
        assertEquals(listOf(1L), mapper.findStations(47.0, 49.0, 9.0, 11.0, null, 0, false, false).map { it.id })
        mapper.deleteStation(1)
        assertNull(mapper.buildStation(1))
        assertEquals(emptyList<Long>(), mapper.findStations(47.0, 49.0, 9.0, 11.0, null, 0, false, false).map { it.id })
    }

    @Test
    fun findStationsFiltersByBoundsConnectorsSpeedAndPayment() {
        mapper.saveStation(station(1, 48.0, true, "Type 2" to 22f, "CCS" to 50f))
        mapper.saveStation(station(2, 48.5, false, "Type 2" to 11f))
        mapper.saveStation(station(3, 52.0, true, "CCS" to 150f))
        // Bounds of 47–49 latitude by 9–11 longitude leave out station 3 at 52.0 in every case.
        fun find(tags: List<String>?, speed: Int = 0, app: Boolean = false, minLat: Double = 47.0) =
            mapper.findStations(minLat, 49.0, 9.0, 11.0, tags, speed, app, false).map { it.id }.sorted()

        assertEquals(listOf(1L, 2L), find(null))
        // A minimum latitude of 48.2 drops station 1 at 48.0 and keeps station 2 at 48.5.
        assertEquals(listOf(2L), find(null, minLat = 48.2))
        // Station 2 was saved as not payable via the app.
        assertEquals(listOf(1L), find(null, app = true))
        assertEquals(listOf(1L, 2L), find(listOf("Type 2")))
        // Several tags match a station having any one of them: station 1 has CCS, and no station
        // has CHAdeMO.
        assertEquals(listOf(1L), find(listOf("CCS", "CHAdeMO")))
        // Speed 20 drops station 2, whose only connector gives 11, while station 1's Type 2 at 22
        // passes.
        assertEquals(listOf(1L), find(listOf("Type 2"), speed = 20))
        assertEquals(listOf(1L), find(null, speed = 20))
        assertEquals(emptyList<Long>(), find(listOf("CHAdeMO")))
    }

    @Test
    fun savingAStationAgainReplacesIt() {
        mapper.saveStation(station(1, 48.0, true, "Type 2" to 22f, "CCS" to 50f))
        // Same id with new latitude, app access and connectors; the assertions show the old
        // connectors are gone and the hours are not doubled.
        mapper.saveStation(station(1, 48.1, false, "Type 2" to 11f))

        val loaded = mapper.buildStation(1)!!
        assertEquals(48.1, loaded.stationInfo.latLng.latitude, 0.0)
        assertEquals(false, loaded.stationInfo.accessInfo.isAccessibleViaApp)
        assertEquals(2, loaded.stationInfo.openHours.openingRanges.size)
        assertEquals(listOf(11f), loaded.connectors.map { it.power })
    }

    @Test
    fun aStationWhoseConnectorsHaveNoTariffShowsNone() {
        // The single CCS connector has no tariff, so the helper has nothing to show and returns
        // null.
        val details = StationDetails(info(1, 48.0, true), listOf(StatusConnector(10, null, 1, "CCS", null, 50f, null, Availability.AVAILABLE)),
            Availability.AVAILABLE, StationUsageInfo(null, 0, 0), StationUsersFeedback(0f, emptyList()))
        assertNull(details.getDisplayableTariffElementForStation())
    }

    @Test
    fun cacheKeepsTheLatest200Stations() {
        val cache = ChargingStationCache()
        fun details(id: Long) = StationDetails(info(id, 48.0, true), emptyList(), Availability.AVAILABLE,
            StationUsageInfo(null, 0, 0), StationUsersFeedback(0f, emptyList()))
        (1L..201L).forEach { cache.storeStatus(it, details(it)) }

        // After 201 stores the first is gone and the second remains, so the cache keeps at most
        // 200 and drops the earliest stored.
        assertNull(cache.getStatus(1))
        assertNotNull(cache.getStatus(2))
        // removeStatus drops an entry before the size limit would.
        cache.removeStatus(2)
        assertNull(cache.getStatus(2))
        assertEquals(201L, cache.getStatus(201)!!.stationId)
    }
}
