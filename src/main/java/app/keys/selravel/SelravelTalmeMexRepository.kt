/*
 * Implements ChargingKeyRepository over the wrapper's retrofitInterface: it lists charging keys,
 * registers one from an EVCO instance and its check digit, renames one, and activates or
 * deactivates one. All five suspend methods repeat one pipeline. First a token step, then the
 * request, then a catch chain that narrows any thrown failure to cancellation, an IOException,
 * NetworkConnectionFailureException or UnknownElletraException. A non-2xx response then becomes
 * either CredentialsIncorrectError or SelravelErrorResponseException. The wrapper is the only
 * shared state; tokens, error parsing and reporting all go through it.
 */
package app.keys.selravel

import app.talmemex.ChargingKeyRepository
import app.model.ChargingKey
import app.model.EvcoIdInstance
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.model.SelravelEvcoInstance
import com.elletra.selravel.repository.user.SelravelTalmeMexInterface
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
 * Each call runs the same steps: ensure tokens, call the service, then map failures. A transport
 * failure is rethrown, a non-2xx response is reported through reportError and surfaces as its
 * elletraException.
 */
class SelravelTalmeMexRepository(private val talmeMexInterface: SelravelInterfaceWrapper<SelravelTalmeMexInterface>) : ChargingKeyRepository {
  /**
   * Sends chargingKey.name as the visual id of the key with chargingKey.id, and returns normally
   * only on a 2xx response.
   */
  override suspend fun saveChargingKeyName(chargingKey: ChargingKey) {
    val response = try {
      CoroutineExceptionHandler { _, it -> throw it }.let {
        // coroutineScope suspends until the launched token job finishes, so the request below
        // never starts before assureNeededTokens completes. If that job fails, coroutineScope
        // throws and the failure falls into the catch chain.
        coroutineScope {
          launch(it) {
            talmeMexInterface.assureNeededTokens()
          }
        }
      }
      talmeMexInterface.retrofitInterface.updateVisualId(chargingKey.id, SelravelTalmeMexInterface.VisualIdParameter(chargingKey.name))
    } catch (pse: CancellationException) {
      throw pse
    } catch (pse: SocketTimeoutException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: UnknownHostException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: IOException) {
      throw pse
    } catch (ex: Throwable) {
      // Any other failure, including a non-I/O error from the token step, is printed and wrapped
      // with the same connection message.
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }
    // isSuccessful covers codes 200 to 299. For example, 204 returns here, while 302 or 404 go on
    // to the error path.
    if (response.isSuccessful)
      return

    // A missing error body throws IOException here, before reportError, so such a response is
    // never reported.
    val errorString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = talmeMexInterface.parseErrorBody(errorString)


    // Only a 401 while requiresUserToken is true becomes CredentialsIncorrectError. A 401 with
    // requiresUserToken false, or a 500, becomes SelravelErrorResponseException carrying the code
    // and the parsed body.
    val error = if (response.code() == 401 && talmeMexInterface.requiresUserToken) {
      CredentialsIncorrectError()
    } else {
      SelravelErrorResponseException(response.code(), errorResponse)
    }

    // The error is reported before its elletraException is thrown, so every non-2xx response
    // is reported once.
    talmeMexInterface.reportError(error)
    throw error.elletraException
  }

  /**
   * Fetches all charging keys and maps each service record to a ChargingKey. An empty 2xx list
   * gives an empty result.
   */
  override suspend fun requestTalmeMex(): List<ChargingKey> {
    val response = try {
      CoroutineExceptionHandler { _, it -> throw it }.let {
        coroutineScope {
          launch(it) {
            talmeMexInterface.assureNeededTokens()
          }
        }
      }
      talmeMexInterface.retrofitInterface.getTalmeMex()
    } catch (pse: CancellationException) {
      throw pse
    } catch (pse: SocketTimeoutException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: UnknownHostException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: IOException) {
      throw pse
    } catch (ex: Throwable) {
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }

    if (response.isSuccessful) {
      // A 2xx with a null body throws IOException, which skips reportError.
      val responseBody =
        response.body() ?: throw IOException("Error reading selravel response, null BODY")
      return responseBody.map {
        // Matching is exact and case-sensitive. "inactive" maps to LOCKED, and any other string,
        // such as "Active", yields UNKNOWN rather than failing the whole list.
        val status = when (it.status) {
          "active" -> ChargingKey.Status.ACTIVATED
          "waiting_for_vin" -> ChargingKey.Status.WAITING_FOR_VIN
          "waiting_for_payment_method" -> ChargingKey.Status.WAITING_FOR_PAYMENT_METHOD
          "inactive" -> ChargingKey.Status.LOCKED
          else -> ChargingKey.Status.UNKNOWN
        }
        // A key with no visual id gets an empty string here instead of null.
        ChargingKey(it.id, it.uid, it.evcoId, it.visualId ?: "", status)
      }
    }

    // Only non-2xx responses reach this line, because the success branch above always returns or
    // throws.
    val errorString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = talmeMexInterface.parseErrorBody(errorString)

    val error = if (response.code() == 401 && talmeMexInterface.requiresUserToken) {
      CredentialsIncorrectError()
    } else {
      SelravelErrorResponseException(response.code(), errorResponse)
    }

    talmeMexInterface.reportError(error)
    throw error.elletraException
  }

  /**
   * Registers a new charging key from an EVCO id instance. Nothing is returned, since success is
   * signalled only by not throwing.
   */
  override suspend fun addChargingKey(evcoIdInstance: EvcoIdInstance) {
    val response = try {
      CoroutineExceptionHandler { _, it -> throw it }.let {
        coroutineScope {
          launch(it) {
            talmeMexInterface.assureNeededTokens()
          }
        }
      }

      // Only instance and checkDigit are forwarded to the service.
      talmeMexInterface.retrofitInterface.registerChargingKey(
        SelravelEvcoInstance(evcoIdInstance.instance, evcoIdInstance.checkDigit)
      )
    } catch (pse: CancellationException) {
      throw pse
    } catch (pse: SocketTimeoutException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: UnknownHostException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: IOException) {
      throw pse
    } catch (ex: Throwable) {
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }

    // As in the other methods, a 2xx is the sole normal exit.
    if (response.isSuccessful)
      return

    val errorString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = talmeMexInterface.parseErrorBody(errorString)

    val error = if (response.code() == 401 && talmeMexInterface.requiresUserToken) {
      CredentialsIncorrectError()
    } else {
      SelravelErrorResponseException(response.code(), errorResponse)
    }

    talmeMexInterface.reportError(error)
    throw error.elletraException
  }

  /**
   * Deactivates the key identified by chargingKey.id. The other ChargingKey fields are not sent.
   */
  override suspend fun deactivateKey(chargingKey: ChargingKey) {
    val response = try {
      CoroutineExceptionHandler { _, it -> throw it }.let {
        coroutineScope {
          launch(it) {
            talmeMexInterface.assureNeededTokens()
          }
        }
      }

      talmeMexInterface.retrofitInterface.deactivateChargingKey(chargingKey.id)
    } catch (pse: CancellationException) {
      throw pse
    } catch (pse: SocketTimeoutException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: UnknownHostException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: IOException) {
      throw pse
    } catch (ex: Throwable) {
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }

    // Any non-2xx goes through the same parse, classify and report sequence as the other calls.
    if (response.isSuccessful)
      return

    val errorString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = talmeMexInterface.parseErrorBody(errorString)

    val error = if (response.code() == 401 && talmeMexInterface.requiresUserToken) {
      CredentialsIncorrectError()
    } else {
      SelravelErrorResponseException(response.code(), errorResponse)
    }

    talmeMexInterface.reportError(error)
    throw error.elletraException
  }

  /**
   * Activates the key identified by chargingKey.id. It is the counterpart of deactivateKey and has
   * identical error handling.
   */
  override suspend fun activateKey(chargingKey: ChargingKey) {
    val response = try {
      CoroutineExceptionHandler { _, it -> throw it }.let {
        coroutineScope {
          launch(it) {
            talmeMexInterface.assureNeededTokens()
          }
        }
      }

      // The service result is the only signal; the key's local status is not changed here.
      talmeMexInterface.retrofitInterface.activateChargingKey(chargingKey.id)
    } catch (pse: CancellationException) {
      throw pse
    } catch (pse: SocketTimeoutException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: UnknownHostException) {
      throw NetworkConnectionFailureException(pse)
    } catch (pse: IOException) {
      throw pse
    } catch (ex: Throwable) {
      ex.printStackTrace()
      throw UnknownElletraException("Error establishing connection", ex)
    }

    if (response.isSuccessful)
      return

    val errorString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = talmeMexInterface.parseErrorBody(errorString)

    val error = if (response.code() == 401 && talmeMexInterface.requiresUserToken) {
      CredentialsIncorrectError()
    } else {
      SelravelErrorResponseException(response.code(), errorResponse)
    }

    talmeMexInterface.reportError(error)
    // The thrown value is error.elletraException rather than error itself, so callers see the
    // elletra exception type whichever branch built the error.
    throw error.elletraException
  }
}
