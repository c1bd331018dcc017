/*
 * Obtains OAuth tokens from the Selravel token endpoint through client-credentials, password
 * login, session-import and refresh-token grants. The class builds its own SelravelClient with
 * itself as the auth client, then creates the TokenApi wrapper from that client. Each token call
 * first runs assureNeededTokens and then calls the Retrofit service. It maps transport failures to
 * Elletra exceptions and turns non-2xx responses into a reported SelravelError that is thrown as
 * its Elletra exception. User-token results pass through authenticateUser, which saves them in the
 * shared TokenWallet, and refreshes run in a private scope where a mutex lets concurrent callers
 * share one in-flight refresh.
 */
package com.elletra.selravel

import com.elletra.selravel.oauth.AccessToken
import com.elletra.selravel.oauth.SelravelAuthClient
import com.elletra.selravel.oauth.RefreshableToken
import com.elletra.selravel.oauth.TokenApi
import com.elletra.selravel.oauth.TokenWallet
import com.elletra.selravel.oauth.UserTokenResponse
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.ElletraException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements SelravelAuthClient; clientId and clientSecret are sent with every grant request, and
 * the error listener is both installed on the SelravelClient and called directly when a refresh is
 * rejected for bad credentials.
 */
class SelravelOAuthClient(
    private val clientId: String,
    private val clientSecret: String,
    loggingEnabled: Boolean,
    url: String,
    userAgent: String?,
    apiKey: String?,
    private val tokenWallet: TokenWallet,
    private val onSelravelRequestErrorListener: (SelravelError) -> Unit
) : SelravelAuthClient {

    private val selravelClient: SelravelClient
    /**
     * Wrapper around the Retrofit TokenApi; it supplies retrofitInterface, parseErrorBody,
     * reportError and requiresUserToken to every request method below.
     */
    private val tokenApi: SelravelInterfaceWrapper<TokenApi>

    /**
     * A SupervisorJob, so a refresh coroutine that fails does not cancel the scope, and later
     * refreshes can still be launched in it.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope

    /**
     * The most recently started refresh; it is read and replaced only while refreshMutex is held.
     */
    private var refreshJob: Deferred<UserTokenResponse?>? = null
    private val refreshMutex = Mutex()

    init {
        // This client is passed as the auth client, so the SelravelClient calls back here for client
        // tokens and user token refresh.
        selravelClient = SelravelClient(loggingEnabled, url, userAgent, apiKey, tokenWallet, this)
        // Request errors from the SelravelClient go to the same listener this class calls on
        // refresh credential failures.
        selravelClient.errorListener = onSelravelRequestErrorListener
        tokenApi = selravelClient.createService(TokenApi::class.java)

        // Refreshes run here on Dispatchers.Default rather than in the caller's context, so
        // cancelling one waiting caller does not cancel the shared refresh.
        scope = CoroutineScope(Dispatchers.Default + job)
    }

    fun getSelravelClient() = selravelClient


    fun getTokenWallet() = tokenWallet


    /**
     * Returns the client-credentials token straight from the response body; unlike the user flows,
     * it does not pass through authenticateUser, so nothing is saved to the wallet here.
     */
    override suspend fun requestNewClientToken(): AccessToken {
        // Both assureNeededTokens and the fetch sit inside this try, so a failure in either one is
        // mapped by the catch below.
        val response = try {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                println(throwable.message)
            }
            coroutineScope {
                withContext(exceptionHandler) {
                    tokenApi.assureNeededTokens()
                }
            }
            val service = tokenApi.retrofitInterface
            service.fetchClientToken(clientId, clientSecret, "client_credentials")
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched so coroutine cancellation keeps working. Timeouts
            // and unknown hosts become NetworkConnectionFailureException; other IO errors pass
            // through as they are, and anything else is logged and wrapped as
            // UnknownElletraException.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException -> throw NetworkConnectionFailureException(e)
                is UnknownHostException -> throw NetworkConnectionFailureException(e)
                is IOException -> throw e
                else -> {
                    e.printStackTrace()
                    throw UnknownElletraException("Error establishing connection", e)
                }
            }
        }
        // isSuccessful covers HTTP 2xx; a 2xx response with no body still fails with an
        // IOException.
        if (response.isSuccessful) {
            return (response.body() ?: throw IOException("Error reading selravel response, null BODY"))
        } else {
            val errorBody = response.errorBody() ?: throw IOException("Error reading selravel response, null ERROR BODY")
            val errorResponse = tokenApi.parseErrorBody(errorBody.string())

            val selravelError: SelravelError
            // For example, a 401 from a wrapper whose requiresUserToken is true becomes
            // CredentialsIncorrectError, while a 401 without that flag or a 500 becomes
            // SelravelErrorResponseException carrying the code and the parsed error body.
            selravelError = if (response.code() == 401 && tokenApi.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }

            // The error is reported before it is thrown, so every non-successful response is
            // reported even if the caller swallows the exception.
            tokenApi.reportError(selravelError)

            throw selravelError.elletraException
        }
    }


    /**
     * Concurrent callers that arrive while a refresh is still active await the same Deferred and
     * get the same result. Once that job has completed, isActive is false, so the next call starts
     * a new refresh.
     */
    override suspend fun refreshUserToken(refreshableToken: RefreshableToken): UserTokenResponse? {
        // reuse a refresh job that is still pending, if there is one
        val pending = refreshMutex.withLock {
        // The check and the assignment happen under the mutex, so two callers cannot both see no
        // active job and start two refreshes.
        refreshJob?.takeIf { it.isActive } ?: scope.async {
            try {
                // On success, authenticateUser saves the new token to the wallet before the
                // Deferred completes, so every waiter sees the token already stored.
                authenticateUser {
                    val response = try {
                        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                            println(throwable.message)
                        }
                        coroutineScope {
                            withContext(exceptionHandler) {
                                tokenApi.assureNeededTokens()
                            }
                        }
                        val service = tokenApi.retrofitInterface
                        service.refreshUserToken(clientId, clientSecret, "refresh_token", refreshableToken.refreshToken)
                    } catch (e: Throwable) {
                        // SocketTimeoutException and UnknownHostException are both IOExceptions,
                        // so they must be matched before the IOException branch; otherwise they
                        // would be rethrown raw instead of as NetworkConnectionFailureException.
                        when (e) {
                            is CancellationException -> throw e
                            is SocketTimeoutException -> throw NetworkConnectionFailureException(e)
                            is UnknownHostException -> throw NetworkConnectionFailureException(e)
                            is IOException -> throw e
                            else -> {
                                e.printStackTrace()
                                throw UnknownElletraException("Error establishing connection", e)
                            }
                        }
                    }
                    if (response.isSuccessful) {
                        // Returns from the authenticateUser lambda only, not from
                        // refreshUserToken.
                        return@authenticateUser response.body() ?: throw IOException("Error reading selravel response, null BODY")
                    } else {
                        val errorBody = response.errorBody() ?: throw IOException("Error reading selravel response, null ERROR BODY")
                        val errorResponse = tokenApi.parseErrorBody(errorBody.string())

                        val selravelError: SelravelError
                        selravelError = if (response.code() == 401 && tokenApi.requiresUserToken) {
                            CredentialsIncorrectError()
                        } else {
                            SelravelErrorResponseException(response.code(), errorResponse)
                        }

                        tokenApi.reportError(selravelError)

                        throw selravelError.elletraException
                    }
                }
            } catch (e: ElletraException.Account.CredentialsIncorrectException) {
                // A credentials failure is turned into a null result for all waiters after the
                // listener is notified; any other exception is stored in the Deferred and rethrown
                // to each caller by await.
                onSelravelRequestErrorListener.invoke(CredentialsIncorrectError())
                return@async null
            }

        }.also { refreshJob = it }
        }
        // Awaits the job that was pending or was just assigned under the lock.
        return pending.await()
    }

    /**
     * @param block is a lambda that is performed as a login user request, which returns user token,
     *
     * result will be returned; moreover this result will be stored in the token wallet
     *
     */
    suspend fun authenticateUser(block: suspend () -> UserTokenResponse): UserTokenResponse {
        // If block throws, the save is skipped and the wallet keeps whatever it held before.
        val userTokenResponse = block.invoke()
        tokenWallet.saveUserToken(userTokenResponse)
        return userTokenResponse
    }


    /**
     * Login request with a session token imported from OIOI
     */
    suspend fun importSessionFromOIOI(sessionToken: String) {
        // The returned token is discarded here; its only effect is being saved to the wallet by
        // authenticateUser.
        authenticateUser {
            val response = try {
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    println(throwable.message)
                }
                coroutineScope {
                    withContext(exceptionHandler) {
                        tokenApi.assureNeededTokens()
                    }
                }
                val service = tokenApi.retrofitInterface
                // The session token is sent with the fixed grant type string shown, through
                // loginWithSessionToken.
                service.loginWithSessionToken(clientId, clientSecret, "urn:oioi_session_import", sessionToken)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is SocketTimeoutException -> throw NetworkConnectionFailureException(e)
                    is UnknownHostException -> throw NetworkConnectionFailureException(e)
                    is IOException -> throw e
                    else -> {
                        e.printStackTrace()
                        throw UnknownElletraException("Error establishing connection", e)
                    }
                }
            }
            if (response.isSuccessful) {
                return@authenticateUser (response.body() ?: throw IOException("Error reading selravel response, null BODY"))
            } else {
                val errorBody = response.errorBody() ?: throw IOException("Error reading selravel response, null ERROR BODY")
                val errorResponse = tokenApi.parseErrorBody(errorBody.string())

                val selravelError: SelravelError
                selravelError = if (response.code() == 401 && tokenApi.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorResponse)
                }

                tokenApi.reportError(selravelError)

                throw selravelError.elletraException
            }
        }
    }

    suspend fun loginUser(
        username: String,
        password: String,
        rememberMe: Boolean,
        grantType: String,
    ): UserTokenResponse {
        // The token is both saved to the wallet and returned to the caller.
        return authenticateUser {
            val response = try {
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    println(throwable.message)
                }
                coroutineScope {
                    withContext(exceptionHandler) {
                        tokenApi.assureNeededTokens()
                    }
                }
                val service = tokenApi.retrofitInterface
                // The grant type comes from the caller, and rememberMe is forwarded unchanged to
                // loginWithPassword.
                service.loginWithPassword(clientId, clientSecret, grantType, username, password, rememberMe)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is SocketTimeoutException -> throw NetworkConnectionFailureException(e)
                    is UnknownHostException -> throw NetworkConnectionFailureException(e)
                    is IOException -> throw e
                    else -> {
                        e.printStackTrace()
                        throw UnknownElletraException("Error establishing connection", e)
                    }
                }
            }
            if (response.isSuccessful) {
                return@authenticateUser response.body() ?: throw IOException("Error reading selravel response, null BODY")
            } else {
                val errorBody = response.errorBody() ?: throw IOException("Error reading selravel response, null ERROR BODY")
                val errorResponse = tokenApi.parseErrorBody(errorBody.string())

                val selravelError: SelravelError
                selravelError = if (response.code() == 401 && tokenApi.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorResponse)
                }

                tokenApi.reportError(selravelError)

                throw selravelError.elletraException
            }
        }
    }
}
