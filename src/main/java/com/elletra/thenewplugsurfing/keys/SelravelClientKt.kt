/*
 * Builds an Android ChargingKeyService by wrapping the shared database's key DAO in
 * ChargingKeyRepository as the cache and pairing it with the Selravel client.
 */
package com.elletra.thenewplugsurfing.keys

import android.content.Context
import app.talmemex.ChargingKeyService
import app.talmemex.cachedUsingSelravel
import com.elletra.selravel.SelravelOAuthClient

fun ChargingKeyService.Companion.usingSelravelForAndroid(context: Context, selravelClient: SelravelOAuthClient) : ChargingKeyService{
    val chargingKeyRepository = ChargingKeyRepository(ChargingKeyDatabase.getDatabase(context).chargingKeyDao())
    return ChargingKeyService.cachedUsingSelravel(selravelClient.getSelravelClient(), chargingKeyRepository)
}
