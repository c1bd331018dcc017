package com.elletra.selravel

import com.elletra.selravel.oauth.SelravelAuthClient
import com.elletra.selravel.oauth.TokenWallet
import com.squareup.moshi.Moshi

/**
 * The resource provider nedded for creating a SelravelInterfaceWrapper
 */
interface SelravelResourceProvider {
    /**
     * Must know the date-time types and SelravelErrorBodyResponse, because parseErrorBody uses it.
     */
    val moshi: Moshi
    val tokenRequester: SelravelAuthClient
    val tokenWallet: TokenWallet
    /**
     * Read once when each wrapper is built; a listener set later does not reach wrappers made
     * before.
     */
    val errorListener: ((SelravelError) -> Unit)?
}
