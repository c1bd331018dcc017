package app.favourite.selravel

import app.favourite.FavouriteStationsServiceImpl
import app.poi.station.StationService
import com.elletra.selravel.SelravelClient2
import com.elletra.selravel.repository.sessions.SelravelFavouriteStationsInterface

/**
 * Binds the shared add, remove and refresh logic to a repository created from the Selravel client.
 */
class SelravelFavouriteStationsService(
    selravelClient: SelravelClient2,
    chargingStationsService: StationService
) : FavouriteStationsServiceImpl(
    SelravelFavouriteStationsRepository(selravelClient.getSelravelClient().createService(SelravelFavouriteStationsInterface::class)),
    chargingStationsService
)
