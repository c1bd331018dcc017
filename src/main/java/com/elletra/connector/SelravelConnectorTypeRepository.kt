/*
 * Fetches connector types from a remote service through a wrapped Retrofit interface and turns
 * each returned item into a ConnectorType. Token setup runs first, then the request, and failures
 * of either are translated: timeouts and unknown hosts become NetworkConnectionFailureException,
 * other IOExceptions pass through, and anything else becomes UnknownElletraException. A
 * non-successful response has its error body parsed and is reported to the wrapper. It is then
 * thrown as that error's elletraException.
 */
package com.elletra.connector

import app.charging.station.ConnectorType
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.general.SelravelConnectorTypeInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelravelConnectorTypeRepository(
    private val connectorTypeInterface: SelravelInterfaceWrapper<SelravelConnectorTypeInterface>,
) : LiveConnectorTypeSource {

    override suspend fun fetchLiveConnectorTypes(): List<ConnectorType> {
        // Only the token setup and the request itself are mapped to connection errors
        val response = try {
            val exceptionHandler = ConnectorExceptionHandler(CoroutineExceptionHandler.Key)
            // coroutineScope returns only after the launched token setup finishes, so the request
            // runs after assureNeededTokens; a failure there surfaces here and reaches the catch
            // branches below.
            coroutineScope {
                launch(exceptionHandler) {
                    connectorTypeInterface.assureNeededTokens()
                }
            }

            connectorTypeInterface.retrofitInterface.fetchConnectorTypes()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            throw UnknownElletraException("Error establishing connection", e)
        }

        if (response.isSuccessful) {
            val body = response.body() ?: throw IOException("Error reading selravel response, null BODY")
            return body.map { ConnectorType(it.id, it.name) }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val errorBodyString = errorBody.string()
                if (errorBodyString != null) {
                    val errorMessageGeneral = connectorTypeInterface.parseErrorBody(errorBodyString)

                    // For example, a 401 with requiresUserToken set gives
                    // CredentialsIncorrectError, while a 401 without it, or a 500, gives
                    // SelravelErrorResponseException carrying that code and the parsed message.
                    val elletraException: SelravelError = if (response.code() == 401 && connectorTypeInterface.requiresUserToken) {
                        CredentialsIncorrectError()
                    } else {
                        SelravelErrorResponseException(response.code(), errorMessageGeneral)
                    }
                    connectorTypeInterface.reportError(elletraException)
                    // The wrapped elletraException is thrown, not the SelravelError itself.
                    throw elletraException.elletraException
                } else {
                    throw IOException("Error reading selravel response, null ERROR BODY")
                }
            } else {
                throw IOException("Error reading selravel response, null ERROR BODY")
            }
        }
    }
}
