/*
 * Holds a Retrofit service with the token needs chosen for it and the provider's wallet, auth
 * client, Moshi and listener. Callers run assureNeededTokens before using the service, parse
 * failed bodies with parseErrorBody and pass results to reportError.
 */
package com.elletra.selravel

import com.elletra.selravel.oauth.needsRefresh
import com.elletra.utils.UserIsNotAuthenticatedException
import com.squareup.moshi.JsonEncodingException
import java.io.EOFException

/**
 * This class wraps a retrofit interface and provides methods to handle the tokens and also a
 * interface for Selravel specific error handling.
 */
open class SelravelInterfaceWrapper<INTERFACE : Any>(
    val retrofitInterface: INTERFACE,
    private val requiresClientToken: Boolean,
    val requiresUserToken: Boolean,
    resourceProvider: SelravelResourceProvider
) {
    /**
     * These four are copied from the provider once; errorListener in particular is never re-read,
     * so later changes on the provider are not seen.
     */
    private val tokenWallet = resourceProvider.tokenWallet
    private val tokenRequester = resourceProvider.tokenRequester
    private val moshi = resourceProvider.moshi
    private val errorListener = resourceProvider.errorListener

    /**
     * Loads the needed tokens when they are missing or need a refresh.
     */
    suspend fun assureNeededTokens(): Boolean {
        // The user check runs first, so a missing or unrefreshable user token throws before any
        // client token is requested.
        if (requiresUserToken) {
            tokenWallet.loadUserToken()?.let {
                if (it.needsRefresh()) {
                    // The refreshed token is only checked for null here, not saved by this method.
                    val newToken = tokenRequester.refreshUserToken(it)
                    if (newToken == null) {
                        throw UserIsNotAuthenticatedException()
                    }
                }
            } ?: throw UserIsNotAuthenticatedException()
        }
        if (requiresClientToken) {
            val accessToken = tokenWallet.loadClientToken()
            // A missing client token and a stale one are handled alike: a new one is requested and
            // saved to the wallet.
            if (accessToken == null || accessToken.needsRefresh()) {
                tokenWallet.saveClientToken(tokenRequester.requestNewClientToken())
            }
        }
        // The result is always true; failure surfaces only as a thrown exception.
        return true
    }

    /**
     * EOFException, as from an empty body, and JsonEncodingException, as from malformed JSON, give
     * null; other Moshi errors, such as a body that is not an object, still propagate.
     */
    fun parseErrorBody(errorBodyString: String): SelravelErrorBodyResponse? {
        return try {
            moshi.adapter(SelravelErrorBodyResponse::class.java).fromJson(errorBodyString)
        } catch (e: EOFException) {
            null
        } catch (e: JsonEncodingException) {
            null
        }
    }

    fun reportError(selravelError: SelravelError) {
        // Does nothing if the provider had no listener when this wrapper was built.
        errorListener?.invoke(selravelError)
    }
}
