/*
 * Represents a rectangular map area by its corners and derives its spans, area and center. It can
 * split an area that crosses ±180° longitude into two areas.
 */
package app.geo

data class MapViewport constructor(
        val southWest: LatitudeLongitude, // 10, 10
        val northEast: LatitudeLongitude // 50 50
) {
    init {
        // Only latitude order is enforced, because a southwest longitude above the northeast one
        // marks an area crossing the antimeridian.
        require(southWest.latitude <= northEast.latitude) { "SouthWest ($southWest) latitude must be smaller than the NorthEast ($northEast) latitude" }
    }

    val longitudeSpan: Double = northEast.longitude - southWest.longitude // 40
    val latitudeSpan: Double = northEast.latitude - southWest.latitude //40

    fun getArea() = latitudeSpan * longitudeSpan

    /**
     * This is recomputed on every read, as the northeast corner minus half of each span.
     */
    val center: LatitudeLongitude
        get() = LatitudeLongitude(
                latitude = northEast.latitude - latitudeSpan / 2,
                longitude = northEast.longitude - longitudeSpan / 2
        )

    /**
     * For example, longitudes 170 to -170 become 170..180, which keeps southWest, and -180..-170,
     * which keeps northEast; latitudes stay unchanged.
     */
    fun splitAtAntimeridian(): List<MapViewport> {
        if (southWest.longitude > northEast.longitude) {
            // Viewport spans the antimeridian.
            //        ▨▨▨▨▨▨▨▨▨
            //   ▨▨▨▨▨▨▨▨▨
            //    -180   180
            val first = copy(northEast = northEast.copy(longitude = 180.0))
            val second = copy(southWest = southWest.copy(longitude = -180.0))
            return listOf(first, second)
        } else {
            return listOf(this)
        }
    }
}
