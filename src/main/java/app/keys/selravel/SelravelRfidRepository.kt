/*
 * Looks up a charging key by its RFID tag through a remote API and turns the HTTP response into an
 * EvcoIdInstance or a thrown exception. Before the request is sent, it waits for the wrapper to
 * make sure the tokens it needs are in place. Transport failures are mapped to the app's own
 * exceptions. Unsuccessful responses are parsed, reported through the wrapper and then thrown.
 */
package app.keys.selravel

import app.talmemex.RfidRepository
import app.model.EvcoIdInstance
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.talmemex.ChargingKeyApi
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class SelravelRfidRepository(private val interfaceWrapper: SelravelInterfaceWrapper<ChargingKeyApi>) :
    RfidRepository {

    override suspend fun getKeyByRfid(rfid: String): EvcoIdInstance {
        return try {
            // The scope only completes once the needed tokens are in place
            coroutineScope {
                launch(RethrowingExceptionHandler()) {
                    interfaceWrapper.assureNeededTokens()
                }
            }

            interfaceWrapper.retrofitInterface.findByRfid(rfid)
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation is rethrown as it is so that coroutine cancellation still propagates,
            // while any other failure is logged and wrapped.
            throw if (e !is CancellationException) {
                e.printStackTrace()
                UnknownElletraException("Error establishing connection", e)
            } else e
        }.let { selravelResponse ->
            return if (selravelResponse.isSuccessful) {
                (selravelResponse.body()
                    ?: throw IOException("Error reading selravel response, null BODY"))
                    .run { EvcoIdInstance(instance, checkDigit) }
            } else {
                // A missing body or error body raises an IOException outside the try, so it
                // reaches the caller without being wrapped.
                val errorBody =
                    selravelResponse.errorBody()?.string()
                        ?: throw IOException("Error reading selravel response, null ERROR BODY")
                val errorResponse = interfaceWrapper.parseErrorBody(errorBody)

                // A 401 counts as bad credentials only when the wrapper requires a user token. For
                // example, a 401 without that requirement, or a 404, becomes a
                // SelravelErrorResponseException carrying that code and the parsed body.
                val error: SelravelError =
                    if (selravelResponse.code() == 401 && interfaceWrapper.requiresUserToken)
                        CredentialsIncorrectError()
                    else
                        SelravelErrorResponseException(selravelResponse.code(), errorResponse)
                interfaceWrapper.reportError(error)
                throw error.elletraException
            }
        }
    }

    companion object {
        class RethrowingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

            /**
             * Rethrows whatever exception it receives instead of handling it.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                throw exception
            }
        }
    }
}
