package app.favourite.selravel

import app.favourite.FavouriteStationsService
import app.poi.station.StationService
import com.elletra.selravel.SelravelOAuthClient

/**
 * Lets callers obtain the Selravel-backed service through the interface's companion, typed as the
 * interface.
 */
fun FavouriteStationsService.Companion.usingSelravel(
    selravelClient: SelravelOAuthClient,
    chargingStationsService: StationService
): FavouriteStationsService {
    return SelravelFavouriteStationsService(selravelClient, chargingStationsService)
}
