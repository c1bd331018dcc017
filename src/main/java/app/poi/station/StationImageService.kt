/*
 * Declares image upload for a station; the empty companion lets factories be called as
 * StationImageService.usingSelravel.
 */
package app.poi.station

import app.charging.station.StationBase
import java.io.InputStream

interface StationImageService {

    companion object;

    suspend fun uploadStationImage(station: StationBase<*>, image: InputStream)
}
