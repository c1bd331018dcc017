/*
 * Prepares and starts a remote charging session for one connector. On creation it refreshes the
 * payment methods and keeps collecting them into sessions, re-picking selectedSession on each
 * emission. loadData looks up the stored station for a connector and publishes the connector,
 * station id and remote-start flag before setting loadState to the station. selectConnector
 * changes the chosen payment method. startChargingSession reads all of these, so it must run after
 * loadData has published them.
 */
package com.elletra.app.feature.start

import androidx.lifecycle.MutableLiveData
import app.payment.PaymentMethod
import app.charging.session.OngoingChargingSessionReference
import app.charging.station.ConnectorBase
import app.charging.station.StationBase
import charging.session.ChargingSessionService
import app.poi.station.StationService
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.app.livedata.UnitResource
import com.elletra.payment.PaymentMethodsService
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.ElletraException
import com.elletra.utils.UserIsNotAuthenticatedException
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import java.io.IOException

internal class StartChargingSessionViewModel : BaseViewModel() {
    /**
     * Set to FloatOutcome while loading, then to Value(station) or Failure; after a missing
     * connector it stays at FloatOutcome.
     */
    val loadState = TypedResource<StationBase<*>>()
    /**
     * Taken from the station's app-access flag; startChargingSession throws unless it is true.
     */
    val remoteStartSupported = MutableLiveData<Boolean>()
    val stationId = MutableLiveData<Long>()
    val selectedConnector = MutableLiveData<ConnectorBase>()
    val sessionStarting = MutableLiveData<Boolean>()
    private val notFoundEvent = UnitResource()
    val startResult = TypedResource<OngoingChargingSessionReference>()
    val unauthorizedEvent = UnitResource()

    /**
     * Holds the id of a payment method chosen through selectConnector, so later flow emissions
     * keep that choice; null until then.
     */
    private var selectedConnectorId : Long? = null
    val selectedSession = MutableLiveData<PaymentMethod>()
    val sessions = MutableLiveData<List<PaymentMethod>>()
    /**
     * Set true when a start is attempted with no payment method; selectConnector resets it.
     */
    val sessionSelectionRequired = MutableLiveData(false)

    // -- Services
    private val remoteService by inject<StationService>()
    private val paymentService by inject<PaymentMethodsService>()
    private val chargingService by inject<ChargingSessionService>()


    init {
        // Refresh the payment methods while showing progress
        launchIfAuthenticated({
            // The second block sets this progress flag back to false.
            sessionStarting.postValue(true)

            paymentService.requestPaymentMethodsUpdate()
        }, {
            sessionStarting.postValue(false)
        })

        launchQuietIoJob {
            // Each emission replaces the list and re-picks the selection: first the method whose
            // identifier equals selectedConnectorId, then the default one, then the last entry; an
            // empty list selects none.
            paymentService.paymentMethodsFlow.collect { creditCards ->
                sessions.postValue(creditCards)
                // Prefer the previously selected payment method
                val previouslySelected = creditCards.find { it.id == selectedConnectorId }

                // Otherwise fall back to the default one, then to the last one
                val targetPaymentMethod = previouslySelected ?: creditCards.find { it.isDefault} ?: creditCards.lastOrNull()

                // With methods A (default) and B and no earlier pick, A is posted; after
                // selectConnector(B.id), later emissions keep B while it is still listed.
                selectedSession.postValue(targetPaymentMethod)
            }
        }
    }

    fun loadData(connectorId: Long) {
        try {
            launchRetriableIo({
                try {
                    try {
                        paymentService.requestPaymentMethodsUpdate()
                    } catch (ex: UserIsNotAuthenticatedException) {
                        // Loading continues after this, using the stored station.
                        unauthorizedEvent.value = EmptySuccess
                    }

                    loadState.value = FloatOutcome()

                    // The station is looked up by connector id, then the matching connector is
                    // searched in its list; a miss throws and is reported through notFoundEvent.
                    val station = remoteService.getStoredChargingStation(connectorId)
                    val connector = station.connectors.firstOrNull { it.id == connectorId }
                            ?: throw EntityNotFoundException()

                    selectedConnector.postValue(connector)
                    stationId.postValue(station.stationId)
                    remoteStartSupported.postValue(station.stationInfo.accessInfo.isAccessibleViaApp)

                    // The connector, station id and flag are posted before this, so observers of
                    // the Value can read them.
                    loadState.value = Value(station)
                } catch (e1: EntityNotFoundException) {
                    // Caught inside the job, where it is thrown.
                    e1.printStackTrace()
                    notFoundEvent.value = EmptySuccess
                }
            }, onRetry = { loadData(connectorId) })
        } catch (ex: ElletraException) {
            ex.printStackTrace()
            // Failure carries the formatted exception text.
            loadState.value = Failure(repository.formatException(ex).toString())
        }
    }

    fun selectConnector(id: Long) {
        // The id must match a listed payment method; an unknown id or a null list changes nothing.
        val newSelectedSession = sessions.value?.find { it.id == id}
        if (newSelectedSession != null) {
            selectedConnectorId = id
            selectedSession.value = newSelectedSession
            sessionSelectionRequired.value = false
        }
    }

    fun startChargingSession() {

        // Null when no payment method is selected.
        val methodOfPayment = selectedSession.value?.reference

        // A loaded connector with remote start support is required
        val connectorId = requireNotNull(selectedConnector.value?.id) {"Connector ID is still null"}
        require(remoteStartSupported.value == true) {"Station does not support remote start"}

        // No payment method chosen yet: ask for one
        if (methodOfPayment == null) {
            sessionSelectionRequired.value = true
            return
        }

        launchRetriableIo({
            try {
                startResult.value = FloatOutcome()


                // Set by loadData.
                val localStationId = stationId.value!!

                val targetSession = chargingService.startCharging(localStationId, connectorId, methodOfPayment)

                analytics.logEvent(AnalyticsEvent.StartedRemoteChargeSession())
                startResult.value = Value(targetSession)
            } catch (e: IOException) {
                // Only IOException is turned into a Failure here.
                startResult.value = Failure(repository.formatException(e).toString())
            }
        }, onRetry = { startChargingSession() })
    }
}
