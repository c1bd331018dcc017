/*
 * Starts and stops charging sessions on the Selravel service through a wrapper that supplies the
 * Retrofit interface, token handling, error parsing and error reporting. Each call waits for the
 * token check, then calls the service. Timeouts and unknown hosts become
 * NetworkConnectionFailureException, and other throwables become UnknownElletraException. A
 * non-2xx response is turned into a SelravelError, reported, and thrown as its Elletra exception.
 */
package app.session.selravel

import charging.session.ChargingRepository
import app.charging.session.OngoingChargingSessionReference
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.sessions.SelravelSessionManagementInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Bridges the Selravel session service to ChargingRepository, turning transport failures and error
 * responses into Elletra exceptions.
 */
class SelravelSessionRepository(
    private val selravelWrapper: SelravelInterfaceWrapper<SelravelSessionManagementInterface>,
) : ChargingRepository {


    /**
     * Returns normally only on a 2xx response, and never reads a success body.
     */
    override suspend fun stopSession(sessionId: Long) {
        val response = try {
            // coroutineScope suspends until the launched token check completes, so the request is
            // never sent before tokens are assured, and a failure in the check is rethrown here
            // into the catches below.
            coroutineScope {
                launch(
                    context = StopChargingExceptionHandler(CoroutineExceptionHandler),
                ) {
                    selravelWrapper.assureNeededTokens()
                }
            }
            selravelWrapper.retrofitInterface.stopChargingSession(sessionId = sessionId)
        } catch (e: CancellationException) {
            // canceled, rethrow
            throw e
        } catch (e: SocketTimeoutException ) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so their
            // clauses must stay above the IOException clause or they would pass through unwrapped.
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // network error
            throw e
        } catch (t: Throwable) {
            // Reached only by throwables no clause above matches; cancellation is matched first so
            // it is never wrapped here.
            t.printStackTrace()
            // other exceptions
            throw UnknownElletraException("Error establishing connection", t)
        }
        // isSuccessful holds for codes 200 to 299.
        if (response.isSuccessful) {
            return
        } else {
            // string() consumes the error body, so it is read once and the text reused.
            val errorString = response.errorBody()?.string()
            if (errorString != null) {
                val errorResponse = selravelWrapper.parseErrorBody(errorString)
                // Example: a 401 with requiresUserToken true gives CredentialsIncorrectError, and
                // the parsed body goes unused; a 401 without it, or a 500, gives
                // SelravelErrorResponseException with that code and the parsed body.
                val error: SelravelError = if (response.code() == 401 && selravelWrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorResponse)
                }
                // The error is handed to the wrapper before its Elletra exception is thrown.
                selravelWrapper.reportError(error)
                throw error.elletraException
            } else {
                // if this happens then the response has null error body, shouldn't happen ever.
                throw IOException("Error reading selravel response, null ERROR BODY")
            }
        }
    }

    override suspend fun startSession(
        chargerId: Long,
        expiry: String,
    ): OngoingChargingSessionReference {
        val response = try {
            // As in stopSession, the start request waits for the token check to finish.
            coroutineScope {
                launch(
                    context = StartChargingExceptionHandler(CoroutineExceptionHandler),
                ) {
                    selravelWrapper.assureNeededTokens()
                }
            }
            // chargerId is sent as connectorId and expiry as paymentMethodReference.
            selravelWrapper.retrofitInterface.startChargingSession(
                params = SelravelSessionManagementInterface.StartChargingSessionParams(
                    connectorId = chargerId,
                    paymentMethodReference = expiry
                )
            )
        } catch (e: CancellationException) {
            // canceled, rethrow
            throw e
        } catch (e: SocketTimeoutException ) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // network error
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            // other exceptions
            throw UnknownElletraException("Error establishing connection", t)
        }
        if (response.isSuccessful) {
            // On 2xx the session id and stoppable flag from the body form the result, and a
            // missing body is treated as an IO failure.
            return response.body()?.let {
                OngoingChargingSessionReference(
                    sessionId = it.sessionId,
                    isStoppable = it.isStoppable
                )
            } ?: throw IOException("Error reading selravel response, null BODY")
        } else {
            val errorString = response.errorBody()?.string()
            if (errorString != null) {
                val errorResponse = selravelWrapper.parseErrorBody(errorString)
                val error: SelravelError = if (response.code() == 401 && selravelWrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorResponse)
                }
                selravelWrapper.reportError(error)
                throw error.elletraException
            } else {
                // if this happen then the response has null error body, shouldn't happen ever
                throw IOException("Error reading selravel response, null ERROR BODY")
            }
        }
    }


}
