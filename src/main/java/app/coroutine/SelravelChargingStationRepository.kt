/*
 * Implements StationDetailsService over two wrapped Selravel Retrofit interfaces: the map
 * interface serves bounding-box preview searches, the station interface serves connector lookups
 * and detail requests. Every request passes through the private call helper, which assures tokens,
 * runs the request, turns transport failures and non-2xx responses into Elletra exceptions
 * (reporting HTTP errors to the wrapper first) and returns the body. Previews are converted to app
 * types, stripped of excluded ids and ordered by the nested comparator; details are converted with
 * toLiveStatsResponse.
 */
package app.coroutine

import app.charging.station.ChargingStationPreview
import app.charging.station.Availability as ConnectorStatus
import app.charging.station.StationDetails
import app.charging.station.StationFilterParameters
import app.geo.LatitudeLongitude
import app.poi.station.StationDetailsService
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.model.SelravelStationFilters
import com.elletra.selravel.model.toLiveStatsResponse
import com.elletra.selravel.repository.station.ChargingStationInterface
import com.elletra.selravel.repository.station.ChargingStationMapInterface
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.Response

internal class SelravelChargingStationRepository(
        private val chargingStationMapInterface: SelravelInterfaceWrapper<ChargingStationMapInterface>,
        private val chargingStationInterface: SelravelInterfaceWrapper<ChargingStationInterface>
) : StationDetailsService {

    /**
     * Pairs the numeric connector id and station id of the connector found by its string
     * identifier.
     */
    override suspend fun resolveConnectorIds(connectorId: String): StationDetailsService.ConnectorStationIDs? = try {
        call(chargingStationInterface) { getConnectorByApiIdentifier(connectorId) }
            .let { StationDetailsService.ConnectorStationIDs(it.connectorId, it.chargingStationId) }
    } catch (e: EntityNotFoundException) {
        // Only EntityNotFoundException becomes null; every other exception from the lookup
        // propagates.
        null
    }

    /** Previews in the box, AVAILABLE first (see [ConnectorStatusComparator]). */
    override suspend fun fetchUpdates(southWest: LatitudeLongitude, northEast: LatitudeLongitude, stationFilterParameters: StationFilterParameters): List<ChargingStationPreview> {
        // Bounds go in as south latitude, north latitude, west longitude, east longitude taken
        // from the two corners; payment methods become "App" and/or "Rfid", e.g. only
        // mustBePayableViaRfid gives ["Rfid"], and with neither flag set ifEmpty turns the empty
        // list into null.
        val filters = stationFilterParameters.run {
            SelravelStationFilters(
                southWest.latitude, northEast.latitude, southWest.longitude, northEast.longitude,
                connectorTypes, mustBeAvailable, tariffTypesParameters.getAllowedTypes(), minimumConnectorSpeed,
                listOfNotNull("App".takeIf { mustBePayableViaApp }, "Rfid".takeIf { mustBePayableViaRfid }).ifEmpty { null }
            )
        }
        // Excluded ids are dropped after the response, not sent in the request; dynamicSummary is
        // matched case-insensitively against enum names, so "available" maps to AVAILABLE and
        // unmatched text falls back to UNKNOWN; sortedWith is stable, so equal statuses keep
        // server order.
        return call(chargingStationMapInterface) { mapChargingStations(filters) }
            .filter { it.id !in stationFilterParameters.excludeStations }
            .map { preview ->
                ChargingStationPreview(preview.id, preview.name, LatitudeLongitude(preview.latitude, preview.longitude),
                    ConnectorStatus.values().firstOrNull { it.name.equals(preview.dynamicSummary, ignoreCase = true) } ?: ConnectorStatus.UNKNOWN)
            }.sortedWith(ConnectorStatusComparator())
    }

    /**
     * An empty id list returns without a network call; otherwise all ids go in one request as a
     * comma-joined string, e.g. [3, 7] becomes "3,7".
     */
    override suspend fun getStationsDetails(stationIds: List<Long>): List<StationDetails> =
        if (stationIds.isEmpty()) emptyList()
        else call(chargingStationInterface) { getStationsByIds(stationIds.joinToString(",")) }.stations.map { it.toLiveStatsResponse() }

    override suspend fun getStationDetails(stationId: Long): StationDetails =
        call(chargingStationInterface) { getChargingStation(stationId) }.toLiveStatsResponse()

    /** Assures the tokens, sends the request and maps transport and HTTP errors to Elletra exceptions, as the other Selravel repositories do. */
    private suspend fun <I : Any, T> call(wrapper: SelravelInterfaceWrapper<I>, request: suspend I.() -> Response<T>): T {
        // Token assurance sits inside the try, so its failures are converted the same way as
        // request failures.
        val response = try {
            wrapper.assureNeededTokens()
            wrapper.retrofitInterface.request()
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so it is not reported as a connection error; it
            // must stay ahead of the Throwable catch.
            throw e
        } catch (e: SocketTimeoutException) {
            // Timeouts and unresolved hosts both become NetworkConnectionFailureException wrapping
            // the cause.
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // Other IOExceptions pass through as is; this catch must follow the two subclasses
            // above, which are also IOExceptions and would otherwise land here.
            throw e
        } catch (e: Throwable) {
            // Anything else thrown while assuring tokens or sending is wrapped as
            // UnknownElletraException.
            throw UnknownElletraException("Error establishing connection", e)
        }
        // A 2xx response without a body is a read failure rather than a null handed to callers
        // expecting T.
        if (response.isSuccessful) return response.body() ?: throw IOException("Error reading selravel response, null BODY")
        // A non-2xx response with no error body throws IOException before anything is reported.
        val errorBody = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        // A 401 becomes CredentialsIncorrectError only when the wrapper requires a user token; any
        // other case keeps the code and parsed body, e.g. 404 gives
        // SelravelErrorResponseException(404, ...).
        val error: SelravelError = if (response.code() == 401 && wrapper.requiresUserToken) CredentialsIncorrectError()
            else SelravelErrorResponseException(response.code(), wrapper.parseErrorBody(errorBody))
        // Reporting comes before the throw, so each non-2xx response with a readable error body
        // reaches reportError.
        wrapper.reportError(error)
        // Callers receive the error's elletraException, not the SelravelError itself.
        throw error.elletraException
    }

    // Orders station previews by their availability rank.
    class ConnectorStatusComparator<T> : Comparator<T> {
        /**
         * Sorts in ascending rank: AVAILABLE first, then OCCUPIED, then UNKNOWN. Any element that is
         * not a ChargingStationPreview throws ClassCastException.
         */
        override fun compare(o: T, o2: T): Int {
            // The when has no else branch, so a new ConnectorStatus value will not compile until
            // it gets a rank here.
            val i1 = when ((o as ChargingStationPreview).availability) {
                ConnectorStatus.AVAILABLE -> 0
                ConnectorStatus.OCCUPIED -> 1
                ConnectorStatus.UNKNOWN -> 2
            }
            val i2 = when ((o2 as ChargingStationPreview).availability) {
                ConnectorStatus.AVAILABLE -> 0
                ConnectorStatus.OCCUPIED -> 1
                ConnectorStatus.UNKNOWN -> 2
            }

            // AVAILABLE (0) against UNKNOWN (2) gives a negative result, placing AVAILABLE
            // earlier.
            return compareValues(i1, i2)
        }
    }
}
