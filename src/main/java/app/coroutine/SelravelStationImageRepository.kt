/*
 * Uploads a base64 station image through the wrapper's Retrofit interface once tokens are ensured,
 * turning failures into library exceptions. Transport exceptions become network or unknown errors,
 * while a non-successful response has its error body parsed, reported through the wrapper and
 * thrown as its elletraException.
 */
package app.coroutine

import app.poi.station.StationImageRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.station.StationImageUploadInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelravelStationImageRepository(private val wrapper: SelravelInterfaceWrapper<StationImageUploadInterface>): StationImageRepository {

    /**
     * Rethrows every exception it receives, registered under whatever key is passed in.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }

    override suspend fun saveImage(stationId: Long, base64Image: String) {
        val apiResponse = try {
            // coroutineScope waits for the launched child, so the upload starts only after
            // assureNeededTokens completes, and a failure there is rethrown into the catch chain
            // below.
            coroutineScope {
                launch (ExceptionHandler(CoroutineExceptionHandler)) {
                    wrapper.assureNeededTokens()
                }
            }

            val service = wrapper.retrofitInterface

            service.uploadImage(stationId, StationImageUploadInterface.PhotoBodyDTO(base64Image))
        } catch (e: CancellationException) { // coroutine builtin exception - let it pass through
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
        if (apiResponse.isSuccessful) return
        // The let block always throws, so the elvis branch runs only when the error body is null.
        apiResponse.errorBody()?.string()?.let {
            val error = wrapper.parseErrorBody(it)
            val selravelError: SelravelError = when {
                // For example, a 401 when the wrapper does not require a user token becomes
                // SelravelErrorResponseException(401, error).
                apiResponse.code() == 401 && wrapper.requiresUserToken -> CredentialsIncorrectError()
                else -> SelravelErrorResponseException(apiResponse.code(), error)
            }
            wrapper.reportError(selravelError)
            throw selravelError.elletraException
        } ?: throw IOException("Error reading selravel response, null ERROR BODY")
    }
}
