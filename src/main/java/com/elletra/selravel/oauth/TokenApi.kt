/*
 * Declares the OAuth token endpoint calls, each a form-encoded POST to the same oauth/v2/token
 * path. The calls differ only in the extra fields they send. The caller supplies the grant type
 * for every call. Client credentials yield a ClientTokenResponse without a refresh token, while
 * the refresh, session-token and password logins yield a UserTokenResponse. Results are wrapped in
 * Retrofit Response, so callers must check the HTTP status and the body themselves.
 */
package com.elletra.selravel.oauth

import com.elletra.selravel.BaseConnectionPreset
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@BaseConnectionPreset
interface TokenApi {
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun fetchClientToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
    ): Response<ClientTokenResponse>

    /**
     * Exchanges a stored refresh token for a new UserTokenResponse.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun refreshUserToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Response<UserTokenResponse>

    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun loginWithSessionToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("oioi_session_token") sessionToken: String,
    ): Response<UserTokenResponse>

    /**
     * The shareOemData Boolean is sent as its text form in the form body.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun loginWithPassword(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("share_oem_data") shareOemData: Boolean,
    ): Response<UserTokenResponse>
}
