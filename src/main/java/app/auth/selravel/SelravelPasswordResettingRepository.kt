/*
 * Requests a password reset for an email through the wrapped Retrofit interface, after making sure
 * the wrapper's tokens are in place. Transport failures become app exceptions, and an unsuccessful
 * HTTP response is parsed, reported to the wrapper and thrown as that error's elletraException.
 */
package app.auth.selravel

import com.elletra.authentication.PasswordResettingRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.authentication.UserCredentialsManipulationInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelravelPasswordResettingRepository(
  private val wrapper: SelravelInterfaceWrapper<UserCredentialsManipulationInterface>
) : PasswordResettingRepository {

  @Suppress("BlockingMethodInNonBlockingContext")
  override suspend fun resetPassword(email: String) {
    val response = try {
      val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        // throw the error to upper scope
        throw exception
      }
      // coroutineScope returns only after the launched token check finishes, so the reset request
      // is never sent before it.
      coroutineScope {
        launch(exceptionHandler) {
          wrapper.assureNeededTokens()
        }
      }
      wrapper.retrofitInterface.requestPasswordReset(
        UserCredentialsManipulationInterface.RequestResetParametersDTO(email)
      )
    } catch (exception: CancellationException) {
      throw exception
    } catch (exception: SocketTimeoutException) {
      throw NetworkConnectionFailureException(exception)
    } catch (exception: UnknownHostException) {
      throw NetworkConnectionFailureException(exception)
    } catch (exception: IOException) {
      throw exception
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
      throw UnknownElletraException("Error establishing connection", throwable)
    }
    if (response.isSuccessful) return
    val errorBody = response.errorBody()?.string()
      ?: throw IOException("Error reading selravel response, null ERROR BODY")
    val errorResponse = wrapper.parseErrorBody(errorBody)
    // Example: a 401 when the wrapper requires a user token becomes CredentialsIncorrectError; a
    // 401 otherwise, or a 500, keeps its code and parsed body.
    val error: SelravelError = when {
      response.code() == 401 && wrapper.requiresUserToken -> {
        CredentialsIncorrectError()
      }
      else -> SelravelErrorResponseException(response.code(), errorResponse)
    }
    wrapper.reportError(error)
    throw error.elletraException
  }
}
