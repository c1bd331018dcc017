/*
 * Resolves an RFID string to its charging key instance, backed by SelravelRfidRepository in
 * usingSelravel.
 */
package app.talmemex

import app.model.EvcoIdInstance

interface RfidRepository {
    suspend fun getKeyByRfid(rfid: String): EvcoIdInstance
}
