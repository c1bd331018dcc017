package app.talmemex

import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.talmemex.ChargingKeyApi
import app.keys.selravel.SelravelRfidRepository

/**
 * Builds the RFID service on the Selravel ChargingKeyApi, a different Selravel interface from the one
 * cachedUsingSelravel uses.
 */
fun RfidChargingKeyServiceApi.Companion.usingSelravel(
        selravelClient: SelravelClient
): RfidChargingKeyServiceApi {
    val repository = SelravelRfidRepository(
            selravelClient.createService(ChargingKeyApi::class)
    )
    return RfidChargingKeyService(repository)
}
