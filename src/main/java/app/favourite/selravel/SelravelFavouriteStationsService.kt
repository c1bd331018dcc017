package app.favourite.selravel

import app.favourite.FavouriteStationsServiceImpl
import app.poi.station.StationService
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.repository.sessions.SelravelFavouriteStationsInterface

/**
 * Binds the shared add, remove and refresh logic to a repository created from the Selravel client.
 */
class SelravelFavouriteStationsService(
    selravelClient: SelravelOAuthClient,
    chargingStationsService: StationService
) : FavouriteStationsServiceImpl(
    SelravelFavouriteStationsRepository(selravelClient.getSelravelClient().createService(SelravelFavouriteStationsInterface::class)),
    chargingStationsService
)
