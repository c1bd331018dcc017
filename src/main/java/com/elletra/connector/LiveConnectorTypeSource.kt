/*
 * Fetches connector types from a remote source. Its companion hosts the factory extensions.
 */
package com.elletra.connector

import app.charging.station.ConnectorType

interface LiveConnectorTypeSource {
    suspend fun fetchLiveConnectorTypes(): List<ConnectorType>

    companion object
}
