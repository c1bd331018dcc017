/*
 * Forwards RFID lookups unchanged to the injected RfidRepository and returns its key instance.
 */
package app.talmemex

import app.model.EvcoIdInstance

class RfidChargingKeyService(
        private val rfidRepository: RfidRepository
) : RfidChargingKeyServiceApi {
    override suspend fun getKeyByRfid(rfid: String): EvcoIdInstance {
        return rfidRepository.getKeyByRfid(rfid)
    }
}
