package com.elletra.sessions.selravel

import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.sessions.SelravelUserSessionsInterface
import com.elletra.sessions.ChargingSessionsHistoryServiceImpl

/**
 * Wires the Selravel history repository, over the wrapped sessions interface of the given client,
 * into the shared history service.
 */
internal class SelravelSessionsRepository(
  selravelClient: SelravelClient
) : ChargingSessionsHistoryServiceImpl(SelravelChargingSessionsHistoryRepository(
  selravelClient.createService(SelravelUserSessionsInterface::class)
))
