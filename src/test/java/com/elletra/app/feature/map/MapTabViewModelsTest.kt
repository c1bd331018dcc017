package com.elletra.app.feature.map

import android.os.Looper
import app.charging.BatteryLevel
import app.charging.station.Availability
import app.geo.LatitudeLongitude
import app.geo.MapViewport
import app.geo.Place2
import com.elletra.analytics.RecordingCrashlytics
import com.elletra.analytics.RecordingFirebaseAnalytics
import com.elletra.analytics.RecordingFlurryAgent
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.connector.selection.ConnectorTypeSelectionViewModel
import com.elletra.app.feature.map.filter.category.charging.ChargingFilterViewModel
import com.elletra.app.feature.map.filter.category.price.PriceFilterViewModel
import com.elletra.app.feature.route.RouteViewModel
import com.elletra.app.feature.route.WaypointSelectionItem
import com.elletra.preferences.PreferencesService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map tab's view models as its screens create them, on the start's Koin graph against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class, RecordingCrashlytics::class, RecordingFlurryAgent::class])
class MapTabViewModelsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtStandIn() {
            System.setProperty("elletra.backend", "stand-in")
        }

        @AfterClass
        @JvmStatic
        fun reset() {
            System.clearProperty("elletra.backend")
        }

        /** Augsburg and München: large enough to be answered from the bundled station database. */
        val region = MapViewport(LatitudeLongitude(48.0, 10.5), LatitudeLongitude(48.5, 12.0))

        /** Around Augsburg's centre: small enough to be asked of the backend live. */
        val augsburg = MapViewport(LatitudeLongitude(48.36, 10.88), LatitudeLongitude(48.38, 10.90))
    }

    @After
    fun stop() = stopKoin()

    private fun <T> awaitValue(read: () -> T, until: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (until(it)) return it }
            Thread.sleep(10)
        }
        return read()
    }

    private fun MainMapViewModel.shown(until: (Map<Long, Availability>) -> Boolean) =
        awaitValue({ mapItems.value.orEmpty().associate { it.chargingStationPreview.id to it.chargingStationPreview.availability } }, until)

    @Test
    fun stationsInTheViewportWithTheirLiveStatus() {
        val map = MainMapViewModel()
        map.updateMapBounds(region)
        assertEquals(setOf(1001L, 1002L, 1003L), map.shown { it.size == 3 }.keys)
        assertEquals(EmptySuccess, awaitValue({ map.loadingState.value }) { it == EmptySuccess })

        // A small viewport is loaded live from the backend, with each station's status.
        map.updateMapBounds(augsburg)
        val live = map.shown { it.keys == setOf(1001L, 1002L) && Availability.UNKNOWN !in it.values }
        assertEquals(setOf(1001L, 1002L), live.keys)

        var statuses: List<MapItem>? = null
        map.requestStationsLiveStatus(listOf(1001L, 1003L)) { statuses = it }
        val fetched = awaitValue({ statuses }) { it != null }!!
        assertEquals(listOf(1001L, 1003L), fetched.map { it.chargingStationPreview.id }.sorted())
        assertEquals(live[1001L], fetched.first { it.chargingStationPreview.id == 1001L }.chargingStationPreview.availability)
        assertEquals(48.3705, fetched.first { it.chargingStationPreview.id == 1001L }.latitude, 1e-9)

        map.selectMapItem(fetched[0])
        map.clearSelection()
        assertNull(map.selectionStatus.value!!.currentSelection)
        assertEquals(fetched[0].chargingStationPreview.id, map.selectionStatus.value!!.lastSelection!!.stationId)
    }

    @Test
    fun aConnectorTypeNarrowsTheStationsShown() {
        val map = MainMapViewModel()
        map.updateMapBounds(region)
        map.shown { it.size == 3 }

        val selection = ConnectorTypeSelectionViewModel()
        selection.loadInitialData()
        // The stand-in's types are Type 2, CCS and CHAdeMO; only the last has a group of its own.
        assertEquals(listOf(ConnectorGroup.ALL, ConnectorGroup.CHADEMO), awaitValue({ selection.groupingsData.value }) { it?.size == 2 })
        selection.userChangedConnectorTypeSelection(listOf(ConnectorGroup.CHADEMO))
        assertEquals(setOf(1003L), map.shown { it.size == 1 }.keys)

        // Choosing "all" again lists every type, which shows every station.
        selection.userChangedConnectorTypeSelection(listOf(ConnectorGroup.CHADEMO, ConnectorGroup.ALL))
        assertEquals(3, map.shown { it.size == 3 }.size)
    }

    @Test
    fun theChargingFilterNarrowsTheStationsShown() {
        val map = MainMapViewModel()
        map.updateMapBounds(region)
        map.shown { it.size == 3 }

        val filter = ChargingFilterViewModel()
        awaitValue({ filter.getSpeedCondition().value }) { it != null }
        filter.getSpeedCondition().value = 29.6f
        // Station 1002 has an 11 kW connector only.
        assertEquals(setOf(1001L, 1003L), map.shown { it.size == 2 }.keys)
        val preferences = KoinContextHandler.get().get<PreferencesService>()
        assertEquals(30, runBlocking { preferences.getPreferencesFlow().first() }.minimumConnectorSpeed)

        filter.getAppCondition().value = true
        filter.getKeyCondition().value = true
        // Station 1003 can't be paid in the app.
        assertEquals(setOf(1001L), map.shown { it.size == 1 }.keys)
    }

    @Test
    fun eachPriceSwitchSetsItsOwnTariffType() {
        val prices = PriceFilterViewModel()
        awaitValue({ prices.freeCondition.value }) { it != null }
        val preferences = KoinContextHandler.get().get<PreferencesService>()
        fun tariffs() = runBlocking { preferences.getPreferencesFlow().first() }.tariffTypesParameters

        prices.freeCondition.value = false
        awaitValue({ tariffs() }) { !it.allowFree }
        assertEquals(listOf(true, true, true, false), tariffs().run { listOf(allowEnergy, allowFlat, allowTime, allowFree) })
        prices.timeCondition.value = false
        val both = awaitValue({ tariffs() }) { !it.allowTime }
        assertEquals(listOf(false, false), listOf(both.allowTime, both.allowParkingTime))
    }

    @Test
    fun aChosenPlaceBecomesTheSelectedWaypoint() {
        val route = RouteViewModel()
        val destination = route.waypoints.value!![1]
        route.selectWaypoint(1, destination)
        awaitValue({ route.selectedWaypoint.value }) { it != null }
        route.replaceWaypointLocation(object : Place2 {
            override val name = "Rathausplatz"
            override val latitude = 48.3689
            override val longitude = 10.8987
            override val latitudeSpan = 0.01
            override val longitudeSpan = 0.01
        })
        val waypoints = awaitValue({ route.waypoints.value!! }) { it[1].waypoint != null }
        assertEquals(WaypointSelectionItem(null, BatteryLevel(80)), waypoints[0])
        assertEquals("Rathausplatz", waypoints[1].waypoint!!.displayName)
        assertEquals(LatitudeLongitude(48.3689, 10.8987), waypoints[1].waypoint!!.latitudeLongitude)
        assertEquals(BatteryLevel(10), waypoints[1].batteryLevel)
        assertNull(awaitValue({ route.selectedWaypoint.value }) { it == null })
    }
}
