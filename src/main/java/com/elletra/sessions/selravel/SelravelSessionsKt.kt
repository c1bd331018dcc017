package com.elletra.sessions.selravel

import com.elletra.selravel.SelravelClient
import com.elletra.sessions.ChargingSessionsHistoryService

/**
 * Creates a [ChargingSessionsHistoryService] backed by the given [selravelClient].
 */
fun ChargingSessionsHistoryService.Companion.usingSelravel(
  selravelClient: SelravelClient
): ChargingSessionsHistoryService = SelravelSessionsRepository(selravelClient)
