/*
 * Sends app feedback to the Selravel backend and turns failures into app exceptions. It first
 * waits for the wrapper to assure tokens, then posts a FeedbackDTO. The catch chain maps thrown
 * errors by type. A non-2xx response is parsed, reported through the wrapper and rethrown as its
 * elletraException. A successful response returns without reading its body.
 */
package app.feedback.selravel

import app.feedback.AppFeedbackRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.feedback.AppFeedbackInterface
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

class SelravelAppFeedbackRepository(
    private val wrapper: SelravelInterfaceWrapper<AppFeedbackInterface>,
) : AppFeedbackRepository {

    override suspend fun sendAppFeedback(message: String, clientMetadata: String) {

        val response = try {
            // coroutineScope suspends until the token job ends, so posting starts only afterwards,
            // and a failure in that job is rethrown into the catches below.
            coroutineScope {
                launch(AppFeedbackExceptionHandler(CoroutineExceptionHandler)) {
                    wrapper.assureNeededTokens()
                }
            }

            wrapper.retrofitInterface.postFeedback(AppFeedbackInterface.FeedbackDTO(message, clientMetadata))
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

        if (!response.isSuccessful) {
            response.errorBody()?.string()?.let { errorJson ->
                val errorBody = wrapper.parseErrorBody(errorJson)

                // A 401 becomes CredentialsIncorrectError only when the wrapper requires a user
                // token; a 401 without one, or a 500, yields SelravelErrorResponseException
                // instead.
                val specificFeedbackError: SelravelError = if (response.code() == 401 && wrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorBody)
                }

                wrapper.reportError(specificFeedbackError)
                throw specificFeedbackError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        }
    }

    private class AppFeedbackExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
}
