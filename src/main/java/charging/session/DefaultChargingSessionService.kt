package charging.session

import app.charging.session.OngoingChargingSessionReference
import com.elletra.sessions.StationHistoryService
import org.threeten.bp.OffsetDateTime

/**
 * Default strategies of starting and stopping sessions on top of a [ChargingRepository],
 * recording them in the [StationHistoryService].
 */
abstract class DefaultChargingSessionService(
    private val repository: ChargingRepository,
    private val stationSessionsService: StationHistoryService,
) : ChargingSessionService {

    /**
     * The repository stop runs first, so if it throws, the history entry is never marked as ended.
     * The station id is passed unchanged as the session id.
     */
    override suspend fun stopCharging(stationId: Long) {
        repository.stopSession(stationId)
        stationSessionsService.markSessionAsEndedByStopId(stationId)
    }

    override suspend fun startCharging(
        chargerId: Long,
        startTime: Long,
        token: String
    ): OngoingChargingSessionReference {
        // The session is started before anything is recorded, so a failed start leaves no history
        // entry.
        val session = repository.startSession(startTime, token)
        // Only a stoppable session passes its id on
        val sessionId = session.sessionId?.takeIf { session.isStoppable }
        // The history start time is taken from the clock now, not from startTime.
        stationSessionsService.startSession(
            chargerId,
            startTime = OffsetDateTime.now(),
            stopId = sessionId
        )
        return session
    }
}
