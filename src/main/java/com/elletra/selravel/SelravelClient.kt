/*
 * Builds Retrofit services for the API from one Moshi instance and three OkHttp clients: one adds
 * the stored user token, one the stored client token, one no token. createService chooses a client
 * by the preset annotation on the interface and wraps the service in a SelravelInterfaceWrapper
 * sharing this object's wallet, auth client, Moshi and error listener. Properties initialise top
 * to bottom, so moshi and loggingInterceptor must stay above the clients and Retrofits that read
 * them.
 */
package com.elletra.selravel

import com.elletra.selravel.oauth.SelravelAuthClient
import com.elletra.selravel.oauth.TokenWallet
import com.squareup.moshi.Moshi
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class SelravelClient(
    private val loggingEnabled: Boolean,
    baseURL: String,
    private val clientId: String?,
    private val clientSecret: String?,
    override val tokenWallet: TokenWallet,
    override val tokenRequester: SelravelAuthClient
) : SelravelResourceProvider {

    /**
     * Wrappers copy this value when createService builds them, so a listener set later reaches
     * only services created after it.
     */
    override var errorListener: ((SelravelError) -> Unit)? = null

    /**
     * Shared by every Retrofit converter and by each wrapper's parseErrorBody; DateTimeJsonAdapter
     * supplies the threeten types.
     */
    override val moshi: Moshi = Moshi.Builder()
        .add(DateTimeJsonAdapter())
        .build()

    /**
     * Token-bearing services resolve against baseURL plus "selravel/", so baseURL needs a trailing
     * slash.
     */
    private val selravelBaseUrl = baseURL + "selravel/"

    /**
     * One instance used by all three clients; loggingEnabled is read only here, at construction.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (loggingEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Returns a fresh builder on each call, so every client gets its own interceptor list over the
     * same timeouts: 10 s connect, 30 s read, 25 s write.
     */
    private fun newHttpClientBuilder() = OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(25, TimeUnit.SECONDS)
        if (clientId != null && clientSecret != null) {
            certificatePinner(CertificatePinner.Builder().apply {
                add(clientId, clientSecret)
            }.build())
        }
    }

    private fun newRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    /**
     * Example: token abc gives the pair Authorization to Bearer abc.
     */
    fun authorizationHeader(token: String): Pair<String, String> {
        return Pair("Authorization", "Bearer $token")
    }

    /**
     * Http client for all requests that need a user token
     */
    val userHttpClient: OkHttpClient = newHttpClientBuilder().apply {
        // Reads the wallet on every request rather than once, so a token saved by
        // assureNeededTokens is used by the next call; header replaces any Authorization header
        // the service set itself.
        addInterceptor {
            val userToken = tokenWallet.loadUserToken()?.token.toString()
            val header = authorizationHeader(userToken)
            it.request().newBuilder().apply {
                header(header.first, header.second)
            }
                .let { requestBuilder ->
                    it.proceed(requestBuilder.build())
                }
        }
        // Added after the token interceptor, so the logged request already carries the header.
        addInterceptor(loggingInterceptor)
    }.build()

    /**
     * Http client for all requests that need a client token
     */
    private val clientHttpClient = newHttpClientBuilder().apply {
        // Same shape as the user interceptor, but reads the client token from the wallet on each
        // request.
        addInterceptor {
            val clientToken = tokenWallet.loadClientToken()?.token.toString()
            val header = authorizationHeader(clientToken)
            it.request().newBuilder().apply {
                header(header.first, header.second)
            }
                .let { requestBuilder ->
                    it.proceed(requestBuilder.build())
                }
        }
        addInterceptor(loggingInterceptor)
    }.build()

    /**
     * Both token Retrofits use selravelBaseUrl and differ only in which wallet token their client
     * adds.
     */
    private val userRetrofit = newRetrofitBuilder()
        .client(userHttpClient)
        .baseUrl(selravelBaseUrl)
        .build()

    private val clientRetrofit = newRetrofitBuilder()
        .client(clientHttpClient)
        .baseUrl(selravelBaseUrl)
        .build()

    /**
     * Uses baseURL without the "selravel/" suffix.
     */
    private val baseRetrofit = newRetrofitBuilder()
        .client(
            newHttpClientBuilder().apply {
                addInterceptor(loggingInterceptor)
            }.build()
        ).baseUrl(baseURL).build()

    /**
     * Presets are checked in the order user, client, base, so an interface carrying several gets
     * the first match; the booleans passed are requiresClientToken then requiresUserToken.
     */
    fun <T : Any> createService(javaClass: Class<T>): SelravelInterfaceWrapper<T> {
        return when {
            javaClass.isAnnotationPresent(UserConnectionPreset::class.java) -> {
                // for the userRetrofit we need to use a http client which sends a token on every request automatically
                SelravelInterfaceWrapper(
                    userRetrofit.create(javaClass),
                    false,
                    true,
                    this
                )
            }

            javaClass.isAnnotationPresent(ClientConnectionPreset::class.java) -> {
                SelravelInterfaceWrapper(clientRetrofit.create(javaClass), true, false, this)
            }

            javaClass.isAnnotationPresent(BaseConnectionPreset::class.java) -> {
                SelravelInterfaceWrapper(baseRetrofit.create(javaClass), false, false, this)
            }

            else -> throw IllegalArgumentException(
                "Provided interface ${javaClass.canonicalName} " +
                        "does not have a ConnectionPreset annotation"
            )
        }
    }

    /**
     * Kotlin-class overload that forwards to the Java-class version.
     */
    fun <T : Any> createService(interfaceClass: KClass<T>) = createService(interfaceClass.java)
}
