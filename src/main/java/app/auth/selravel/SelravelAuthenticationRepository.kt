/*
 * Implements the authentication repository on top of a Selravel OAuth client for login, token
 * import and session checks. Registration goes through a wrapped Retrofit interface instead.
 * Registration first makes sure the wrapper holds its needed tokens, then posts the user data. It
 * maps connection failures to app exceptions. An unsuccessful response is turned into a reported
 * Selravel error, and the app exception that error carries is thrown.
 */
package app.auth.selravel

import com.elletra.authentication.AuthenticationRepository
import com.elletra.authentication.AuthenticationToken
import com.elletra.authentication.LoginMethod
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorBodyResponse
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

class SelravelAuthenticationRepository(
    private val selravelClient: SelravelOAuthClient,
    private val interfaceWrapper: SelravelInterfaceWrapper<UserCredentialsManipulationInterface>
) : AuthenticationRepository {

    /**
     * Only OIOI tokens are accepted; any other token subtype fails at once with
     * UnsupportedOperationException rather than being ignored.
     */
    override suspend fun loginWithToken(authenticationToken: AuthenticationToken) {
        if (authenticationToken is AuthenticationToken.OioiToken) {
            selravelClient.importSessionFromOIOI(authenticationToken.oioiToken)
        } else {
            throw UnsupportedOperationException("This repository can only handle OIOI sessions import." +
                    " The provided ImportableAuthSession $authenticationToken is not a OIOI one.")
        }
    }

    override suspend fun login(email: String, password: String, rememberMe: Boolean, method: LoginMethod) {

        // Converts the enum into the method string the client expects. Because this `when` is an
        // expression over the enum, adding a new LoginMethod constant requires a branch here.
        val loginMethod = when (method) {
            LoginMethod.PASSWORD -> "password"
            LoginMethod.MIJN_KIA -> "urn:mijn_kia"
        }

        selravelClient.loginUser(email, password, rememberMe, loginMethod)
    }

    override fun isLoggedIn(): Boolean {
        return selravelClient.getTokenWallet().loadUserToken() != null
    }

    override suspend fun register(email: String, password: String, languageCode: String, subscribeToNewsletter: Boolean, oemDataSharingGranted: Boolean) {
        // Only the token refresh and the network call are covered by the connection error mapping
        val response = try {
            coroutineScope {
                // coroutineScope suspends until this launched token check finishes, so register
                // runs only afterwards. A failure in the check surfaces from coroutineScope into
                // the catch below.
                launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
                    interfaceWrapper.assureNeededTokens()
                }
            }
            interfaceWrapper.retrofitInterface.register(UserCredentialsManipulationInterface.RegisterUserParametersDTO(email, password, languageCode, subscribeToNewsletter, oemDataSharingGranted))
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched. Timeouts and unknown hosts become
            // NetworkConnectionFailureException. Any non-IO throwable is printed and wrapped.
            // Other IOExceptions, such as a refused connection, pass through unchanged.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException, is UnknownHostException -> throw NetworkConnectionFailureException(e)
                !is IOException -> {
                    e.printStackTrace()
                    throw UnknownElletraException("Error establishing connection", e)
                }
                else -> throw e
            }
        }
        if (response.isSuccessful) {
            return
        } else {
            if (response.errorBody() != null) {
                val errorString = response.errorBody()!!.string()
                if (errorString != null) {
                    var error: SelravelErrorBodyResponse? = null

                    error = interfaceWrapper.parseErrorBody(errorString)

                    // A 401 counts as wrong credentials only when the wrapper requires a user
                    // token. Otherwise the status code and parsed body are kept, so a 409 becomes
                    // SelravelErrorResponseException(409, error).
                    val exception: SelravelError = if ((response!!.code() == 401) && (interfaceWrapper.requiresUserToken)) {
                        CredentialsIncorrectError()
                    } else {
                        SelravelErrorResponseException(response.code(), error)
                    }

                    // The error is reported first, and then the app-level exception it carries is
                    // thrown in its place.
                    interfaceWrapper.reportError(exception)
                    throw exception.elletraException
                }
            }
            // Reached when the failed response has no error body, or when that body yields a null
            // string.
            throw IOException("Error reading selravel response, null ERROR BODY")
        }
    }
}
