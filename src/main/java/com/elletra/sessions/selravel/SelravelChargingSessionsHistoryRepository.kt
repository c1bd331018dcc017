/*
 * Fetches the user's charging-session history from the Selravel service and turns it into
 * ChargingSession values. fetchSessions first waits for the wrapper to assure its tokens, then
 * calls the Retrofit interface, mapping transport failures to network or Elletra exceptions. A
 * successful body is converted session by session, while an error response is parsed, reported to
 * the wrapper and thrown as its Elletra exception.
 */
package com.elletra.sessions.selravel

import app.charging.session.ChargingSession
import app.charging.session.CurrencyAmount
import app.charging.session.SessionInterval
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.sessions.SelravelUserSessionsInterface
import com.elletra.sessions.SessionsRepository
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class SelravelChargingSessionsHistoryRepository(
  private val interfaceWrapper: SelravelInterfaceWrapper<SelravelUserSessionsInterface>
) : SessionsRepository {

  override suspend fun fetchSessions(): List<ChargingSession> {
    // Any failure while awaiting tokens or calling the service is mapped here, so callers see
    // network or Elletra exceptions instead of raw transport errors.
    val response = try {
      val ceh = ExceptionHandler()
      // coroutineScope returns only after the launched token check finishes, so the service call
      // below never starts before tokens are assured, and a failure in that child is rethrown from
      // coroutineScope into the catch clauses here.
      coroutineScope {
        // Waits for the needed tokens before the service is called
        launch(ceh) {
          interfaceWrapper.assureNeededTokens()
        }
      }

      interfaceWrapper.retrofitInterface.getChargingSessions()
    } catch (crs: CancellationException) {
      throw crs
    } catch (tex: SocketTimeoutException) {
      throw NetworkConnectionFailureException(tex)
    } catch (uhx: UnknownHostException) {
      throw NetworkConnectionFailureException(uhx)
    } catch (iex: IOException) {
      throw iex
    } catch (ex: Throwable) {
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }

    return if (response.isSuccessful) {
      // A null body, embedded content or session list ends in IOException, while an empty list
      // yields an empty result.
      response.body()?.embeddedContent?.chargingSessions?.map {
        val start = LocalDateTime.of(it.sessionStartDate, it.sessionStartTime)
        val end = LocalDateTime.of(it.sessionEndDate, it.sessionEndTime)
        val interval = SessionInterval(
          start = start,
          end = end
        )

        // Cost is kept only when the amount parses as a Double and a currency is present: "12.50"
        // with a currency gives 12.5, while "n/a" or a missing currency leaves cost null.
        val cost = it.costAmount?.toDoubleOrNull()
        val currency = it.costCurrency
        val amount = if (cost != null && currency != null) {
          CurrencyAmount(currency, cost)
        } else {
          null
        }

        ChargingSession(
          stationId = it.stationId,
          sessionInterval = interval,
          stationAddress = it.address,
          energyConsumed = it.energyConsumed,
          timeCharged = it.timeCharged,
          cost = amount,
          connectorEvseID = it.connectorEvseId
        )
      } ?: throw IOException("Error reading selravel response, null BODY")
    } else {
      response.errorBody()?.string()?.let {
        val errorObject = interfaceWrapper.parseErrorBody(it)
        val statusCode = response.code()
        // A 401 becomes CredentialsIncorrectError only when the wrapper requires a user token, and
        // any other status keeps its code and parsed error object.
        val selravelErrorResponse = if (statusCode == HTTP_UNAUTHORIZED && interfaceWrapper.requiresUserToken) {
          CredentialsIncorrectError()
        } else {
          SelravelErrorResponseException(response.code(), errorObject)
        }
        // The wrapper is told of the error before its Elletra exception is thrown, and a missing
        // error body ends in IOException instead.
        interfaceWrapper.reportError(selravelErrorResponse)
        throw selravelErrorResponse.elletraException
      } ?: throw IOException("Error reading selravel response, null ERROR BODY")
    }
  }

  private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      throw exception
    }
  }
}
