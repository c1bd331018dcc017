package com.elletra.app.feature.map

import app.charging.BatteryLevel
import app.charging.station.Availability
import app.charging.station.StationFilterParameters
import app.geo.LatitudeLongitude
import app.geo.MapViewport
import app.geo.Place2
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.connector.ConnectorGroup
import com.elletra.app.feature.connector.selection.ConnectorTypeSelectionViewModel
import com.elletra.app.feature.map.filter.category.car.CarFilterViewModel
import com.elletra.app.feature.map.filter.category.car.CarFilterViewModel.CarFilterState
import com.elletra.app.feature.map.filter.category.charging.ChargingFilterViewModel
import com.elletra.app.feature.map.filter.category.price.PriceFilterViewModel
import com.elletra.app.feature.map.list.StationListViewModel
import com.elletra.app.feature.route.RouteViewModel
import com.elletra.app.feature.route.WaypointSelectionItem
import com.elletra.app.feature.search.PlaceSearchViewModel
import com.elletra.places.DetailedAutoCompletePlace
import com.elletra.places.standin.PlacesStandIn
import com.elletra.preferences.PreferencesService
import com.elletra.vehicle.cached.VehicleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The map tab's view models as its screens create them, on the start's Koin graph against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MapTabViewModelsTest : StandInAppTest() {

    companion object {
        /** Augsburg and München: large enough to be answered from the bundled station database. */
        val region = MapViewport(LatitudeLongitude(48.0, 10.5), LatitudeLongitude(48.5, 12.0))

        /** Around Augsburg's centre: small enough to be asked of the backend live. */
        val augsburg = MapViewport(LatitudeLongitude(48.36, 10.88), LatitudeLongitude(48.38, 10.90))
    }

    @Before
    fun placesStandIn() = loadKoinModules(PlacesStandIn.module(RuntimeEnvironment.getApplication()))

    private fun <T> awaitValue(read: () -> T, until: (T) -> Boolean): T {
        waitFor { until(read()) }
        return read()
    }

    /** The stored filter; the preferences' flow is read beside the main looper, which the test turns. */
    private fun filters(): StationFilterParameters {
        val preferences = get<PreferencesService>()
        val read = GlobalScope.async(Dispatchers.IO) { preferences.getPreferencesFlow().first() }
        awaitValue({ read.isCompleted }) { it }
        return runBlocking { read.await() }
    }

    /**
     * The map as the tab starts it: its filter panel has the connector types loaded, which the stored filter
     * (and so every station query) waits for.
     */
    private fun openMap(): MainMapViewModel {
        ConnectorTypeSelectionViewModel().loadInitialData()
        return MainMapViewModel()
    }

    private fun MainMapViewModel.shown(until: (Map<Long, Availability>) -> Boolean) =
        awaitValue({ mapItems.value.orEmpty().associate { it.chargingStationPreview.id to it.chargingStationPreview.availability } }, until)

    @Test
    fun stationsInTheViewportWithTheirLiveStatus() {
        // Station details are asked for as a signed-in user.
        signUp("ann@example.com")
        val map = openMap()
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
        val map = openMap()
        map.updateMapBounds(region)
        map.shown { it.size == 3 }
        val filter = ChargingFilterViewModel()
        awaitValue({ filter.getKeyCondition().value }) { it != null }
        filter.getKeyCondition().value = true
        // Station 1002 can't be paid with a charging key.
        assertEquals(setOf(1001L, 1003L), map.shown { it.size == 2 }.keys)

        val selection = ConnectorTypeSelectionViewModel()
        selection.loadInitialData()
        // The stand-in's types are Type2, Combo and CHAdeMO, each a group of its own.
        assertEquals(listOf(ConnectorGroup.ALL, ConnectorGroup.TYPE2, ConnectorGroup.COMBO, ConnectorGroup.CHADEMO),
            awaitValue({ selection.groupingsData.value }) { it?.size == 4 })
        // Station 1001 has a Type 2 connector; 1003 has none.
        selection.userChangedConnectorTypeSelection(listOf(ConnectorGroup.TYPE2))
        assertEquals(setOf(1001L), map.shown { it.size == 1 }.keys)
        assertEquals(listOf("Type2"), filters().connectorTypes)

        // Choosing "all" again lists every type.
        selection.userChangedConnectorTypeSelection(listOf(ConnectorGroup.TYPE2, ConnectorGroup.ALL))
        assertEquals(setOf(1001L, 1003L), map.shown { it.size == 2 }.keys)
    }

    @Test
    fun theChargingFilterNarrowsTheStationsShown() {
        val map = openMap()
        map.updateMapBounds(region)
        map.shown { it.size == 3 }

        val filter = ChargingFilterViewModel()
        awaitValue({ filter.getSpeedCondition().value }) { it != null }
        filter.getAppCondition().value = true
        // Station 1003 can't be paid in the app.
        assertEquals(setOf(1001L, 1002L), map.shown { it.size == 2 }.keys)
        filter.getSpeedCondition().value = 29.6f
        // Station 1002 has an 11 kW connector only.
        assertEquals(setOf(1001L), map.shown { it.size == 1 }.keys)
        assertEquals(30, filters().minimumConnectorSpeed)

        // One way to pay stays chosen: turning the app off turns the charging key on.
        filter.getAppCondition().value = false
        assertEquals(setOf(1001L, 1003L), map.shown { it.size == 2 }.keys)
        assertEquals(true, awaitValue({ filter.getKeyCondition().value }) { it == true })
    }

    @Test
    fun theCarFilterOffersToAddACarThenTheUsersCars() {
        signUp("carl@example.com")
        val filter = CarFilterViewModel()
        assertEquals(CarFilterState.ADD, awaitValue({ filter.state.value }) { it == CarFilterState.ADD })
        val vehicles = get<VehicleRepository>()
        runBlocking {
            vehicles.requestAllBrandListingUpdate()
            vehicles.addUserVehicle(vehicles.observeBrands().first()!!.first().models.first().variants.first())
        }
        assertEquals(CarFilterState.LIST, awaitValue({ filter.state.value }) { it == CarFilterState.LIST })
    }

    @Test
    fun eachPriceSwitchSetsItsOwnTariffType() {
        openMap()
        val prices = PriceFilterViewModel()
        awaitValue({ prices.freeCondition.value }) { it != null }
        fun tariffs() = filters().tariffTypesParameters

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

    @Test
    fun theListPanelShowsTheStationsInViewNearestTheCentreFirst() {
        val list = StationListViewModel()
        openMap().updateMapBounds(region)
        // The region's centre (48.25, 11.25) is nearest München's station.
        val shown = awaitValue({ list.stations.value.orEmpty() }) { it.size == 3 }
        assertEquals(listOf(1003L, 1001L, 1002L), shown.map { it.stationId })
        assertEquals("Rathausplatz", shown[1].stationInfo.name)
    }

    @Test
    fun aChosenPlaceIsShownAndKeptInTheHistory() {
        val search = PlaceSearchViewModel()
        // Opening the search lists the history (empty here); the places found for the text typed at once replace it,
        // whichever answer comes last.
        search.onSearchOpened()
        search.updateSearchQuery("augsburg")
        val found = awaitValue({ search.placesLiveData.value.orEmpty() }) { it.isNotEmpty() }
        assertEquals(listOf("Augsburg Hauptbahnhof", "Rathausplatz", "Universitätsklinikum Augsburg"), found.map { it.name })

        search.onUserPlaceSelect(found[0])
        val chosen = awaitValue({ search.selectionEvents.value }) { it != null }!!
        assertEquals("Augsburg Hauptbahnhof" to 48.3654, chosen.name to chosen.latitude)

        // An empty query lists the history, which now holds the chosen place with its position.
        search.updateSearchQuery(" ")
        val history = awaitValue({ search.placesLiveData.value.orEmpty() }) { it.size == 1 }
        assertEquals(10.8856, (history.single() as DetailedAutoCompletePlace).longitude, 1e-9)
        assertEquals(false, search.loadingLiveData.value)

        // A swiped place is kept in the history, which the list then shows.
        search.updateSearchQuery("augsburg")
        awaitValue({ search.placesLiveData.value.orEmpty() }) { it.size == 3 }
        search.onSearchItemSwipe(history.single())
        assertEquals(listOf("Augsburg Hauptbahnhof"), awaitValue({ search.placesLiveData.value.orEmpty() }) { it.size == 1 }.map { it.name })
        assertEquals(false, search.loadingLiveData.value)
    }
}
