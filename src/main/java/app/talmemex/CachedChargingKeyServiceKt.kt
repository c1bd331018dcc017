package app.talmemex

import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.user.SelravelTalmeMexInterface
import app.keys.selravel.SelravelTalmeMexRepository

/**
 * Creates a Selravel Charging Keys Service.
 */
fun ChargingKeyService.Companion.cachedUsingSelravel(
        selravelClient: SelravelClient,
        cache: ChargingKeyCache
): ChargingKeyService {
    // The repository wraps the Selravel charging key interface; the caller supplies the cache, so
    // its storage is chosen outside this factory.
    val repository = SelravelTalmeMexRepository(
            selravelClient.createService(SelravelTalmeMexInterface::class)
    )
    return CachedChargingKeyService(repository, cache)
}
