/*
 * Sends station ratings and issue reports to a remote service through a wrapped Retrofit
 * interface, turning transport and HTTP failures into the app's own exceptions. Both methods take
 * the same path: make sure the needed tokens are present, post a DTO, and return on success. On
 * failure they parse the error body, pick an error type, report it through the wrapper and throw
 * its elletraException.
 */
package app.feedback.selravel

import app.charging.station.SessionEndReason
import app.feedback.StationFeedbackRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.feedback.StationRatingInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class SelravelStationFeedbackRepository(private val api: SelravelInterfaceWrapper<StationRatingInterface>) :
    StationFeedbackRepository {
    override suspend fun sendStationRating(
        stationId: Long,
        rating: Int,
        comment: String,
        metadata: String
    ) {
        // The try covers both the token step and the post, so failures from either are mapped by
        // the catches below.
        val response = try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, e -> throw e }
            // coroutineScope suspends until the launched token job completes, so the post never
            // starts first, and an exception from that job leaves the scope and reaches these
            // catches.
            coroutineScope {
                launch(exceptionHandler) { api.assureNeededTokens() }
            }

            api.retrofitInterface.postReview(
                stationId,
                StationRatingInterface.ReviewPostDTO(rating, comment, metadata)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so the Throwable catch cannot wrap it.
            throw e
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so their
            // catches must come before the plain IOException one, which rethrows as is.
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any other failure is printed and wrapped with its cause.
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (response.isSuccessful) {
            return
        }

        // A failed response with no error body throws IOException here, before any error is
        // reported.
        val errorString =
            response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val errorResponse = api.parseErrorBody(errorString)
        // Only a 401 while the wrapper requires a user token means bad credentials; a 401 without
        // that need, or a 500, becomes SelravelErrorResponseException carrying the code and the
        // parsed body.
        val error = if (response.code() == 401 && api.requiresUserToken) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), errorResponse)
        }
        // The error is reported before its elletraException is thrown.
        api.reportError(error)
        throw error.elletraException
    }

    override suspend fun reportStationIssue(
        stationId: Long,
        type: SessionEndReason,
        comment: String,
        metadata: String
    ) {
        val response = try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, e -> throw e }
            coroutineScope {
                launch(exceptionHandler) { api.assureNeededTokens() }
            }

            // Mirrors sendStationRating, except the end reason is sent as its Selravel type code.
            api.retrofitInterface.postReport(
                stationId,
                StationRatingInterface.ReportPostDTO(type.toSelravelTypecode(), comment, metadata)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (response.isSuccessful) {
            return
        }

        val errorString =
            response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val errorResponse = api.parseErrorBody(errorString)
        val error = if (response.code() == 401 && api.requiresUserToken) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), errorResponse)
        }
        api.reportError(error)
        throw error.elletraException
    }
}
