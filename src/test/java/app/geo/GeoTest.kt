/*
 * Tests for the geographic helpers: great-circle distances with altitude, viewports built with the
 * .. operator, and their centre, area and split at the antimeridian. They also cover a box around
 * a point in metres and the viewport of a place. Every value is a constant and no state is shared.
 */
package app.geo

import com.elletra.utils.distance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GeoTest {

    @Test
    fun distanceIsHaversineInMetresWithAltitudeAdded() {
        // One degree of longitude on the equator of a 6371 km sphere.
        assertEquals(111_194.9, LatitudeLongitude(0.0, 0.0).distanceTo(LatitudeLongitude(0.0, 1.0)), 0.1)
        // The ground distance is zero here, so a 5 m altitude difference alone gives exactly 5.0.
        assertEquals(5.0, distance(10.0, 10.0, 20.0, 20.0, 0.0, 5.0), 1e-9)
    }

    @Test
    fun viewportCentreSpansAndSouthNorthOrder() {
        // Corners at 10,10 and 50,50 give a centre of 30,30 and an area of 40 × 40 = 1600 square
        // degrees. The box does not cross the antimeridian, so the split returns the viewport
        // itself.
        val viewport = LatitudeLongitude(10.0, 10.0)..LatitudeLongitude(50.0, 50.0)
        assertEquals(LatitudeLongitude(30.0, 30.0), viewport.center)
        assertEquals(1600.0, viewport.getArea(), 1e-9)
        assertEquals(listOf(viewport), viewport.splitAtAntimeridian())
        // A south-west corner north of the north-east corner (51 against 50) is rejected at
        // construction.
        assertThrows(IllegalArgumentException::class.java) { MapViewport(LatitudeLongitude(51.0, 0.0), LatitudeLongitude(50.0, 1.0)) }
    }

    @Test
    fun viewportAcrossTheAntimeridianSplitsInTwo() {
        // The west edge at 170 lies east of the east edge at -170, so the box wraps. It splits
        // into 170..180 and -180..-170, and both parts keep latitudes -10..10.
        val viewport = MapViewport(LatitudeLongitude(-10.0, 170.0), LatitudeLongitude(10.0, -170.0))
        assertEquals(
            listOf(
                MapViewport(LatitudeLongitude(-10.0, 170.0), LatitudeLongitude(10.0, 180.0)),
                MapViewport(LatitudeLongitude(-10.0, -180.0), LatitudeLongitude(10.0, -170.0))
            ),
            viewport.splitAtAntimeridian()
        )
    }

    @Test
    fun boxAroundAPointIgnoresTheSignOfTheMetres() {
        // -1111 m acts like 1111 m, which is about 0.01 degrees here. The box reaches 48.0 → 47.99
        // to the south and 11.0 → 11.01 to the east.
        val box = LatitudeLongitude(48.0, 11.0).plusOrMinusMeters(-1111)
        assertEquals(47.99, box.southWest.latitude, 1e-4)
        assertEquals(11.01, box.northEast.longitude, 1e-4)
        // A point 0.01 degrees east of the centre is 0.01 away, so this distance is measured in
        // degrees, not metres.
        assertEquals(0.01, LatitudeLongitude(48.0, 11.01).distanceToCenterOfViewport(box), 1e-4)
    }

    @Test
    fun placeViewportReachesTheSpanEitherSide() {
        val place = object : Place2 {
            override val name = "Munich"
            override val latitude = 48.0
            override val longitude = 11.0
            override val latitudeSpan = 0.5
            override val longitudeSpan = 1.0
        }
        // The spans are applied on both sides of 48,11. Latitude span 0.5 gives 47.5..48.5 and
        // longitude span 1.0 gives 10..12.
        assertEquals(MapViewport(LatitudeLongitude(47.5, 10.0), LatitudeLongitude(48.5, 12.0)), place.mapViewport())
        assertEquals(LatitudeLongitude(48.0, 11.0), place.location())
    }
}
