package app.talmemex

import app.model.EvcoIdInstance

interface RfidChargingKeyServiceApi {
    suspend fun getKeyByRfid(rfid: String): EvcoIdInstance

    /**
     * Companion lets factories like usingSelravel hang off the interface name.
     */
    companion object
}
