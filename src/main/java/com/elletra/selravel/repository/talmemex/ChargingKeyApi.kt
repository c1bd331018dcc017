/*
 * Declares a Retrofit service that fetches a SelravelEvcoInstance by RFID string, which Retrofit
 * encodes into the charging-keys/rfid path segment.
 */
package com.elletra.selravel.repository.talmemex

import com.elletra.selravel.UserConnectionPreset
import com.elletra.selravel.model.SelravelEvcoInstance
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

@UserConnectionPreset
interface ChargingKeyApi {

    @GET("charging-keys/rfid/{rfid}")
    suspend fun findByRfid(@Path("rfid") rfid: String): Response<SelravelEvcoInstance>

}
