/*
 * Wraps an Adyen-adding backend service so that payment methods can be fetched, a new payment
 * method submitted, and follow-up payment details sent, each returning Adyen-ready results. The
 * three calls share one sequence: wait for the wrapper to secure its tokens, run a blocking
 * Retrofit call, and map transport failures to app exceptions. A successful response becomes a
 * parsed Adyen object. A failed one has its error body parsed into a SelravelError, which is
 * reported through the wrapper and then thrown as its elletraException. The repository keeps no
 * state of its own; tokens, parsing and error reporting all live in the shared interface wrapper.
 */
package com.elletra.payment.adyen.selravel

import com.adyen.checkout.base.model.PaymentMethodsApiResponse
import com.elletra.payment.adyen.AdyenPaymentResult
import com.elletra.payment.adyen.AdyenRemoteSource
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorBodyResponse
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.payment.AdyenAddingInterface
import com.elletra.utils.LocaleProvider
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The [AdyenRemoteSource] implementation for adding payments directly
 * using an [AdyenAddingInterface] Selravel interface service.
 *
 * @param [channel] the payment channel parameter to use
 * @param [interfaceWrapper] the [AdyenAddingInterface] selravel service wrapper to use
 * @param [userLocaleProvider] the [LocaleProvider] implementation to use in order to get the current
 * application Locale to use when requesting the available payment methods
 */
public class SelravelAdyenAdditionRepository(
    private val channel: String,
    private val interfaceWrapper: SelravelInterfaceWrapper<AdyenAddingInterface>,
    private val userLocaleProvider: LocaleProvider
) : AdyenRemoteSource {

    /**
     * Converts the given [JSONObject] to a [RequestBody]
     * for use in selravel api calls.
     *
     * @return the converted [RequestBody] object
     */
    private fun JSONObject.toRequestBody(): RequestBody {
        // The media type string is a fixed, well-formed literal, so toMediaTypeOrNull yields a
        // real type here rather than null.
        val contentType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        return RequestBody.create(contentType, toString())
    }

    /**
     * Converts the given selravel [AdyenAddingInterface.PaymentMethodResponse] object to
     * an [AdyenPaymentResult] type object.
     *
     * @return the converted [AdyenPaymentResult] object
     */
    private fun AdyenAddingInterface.PaymentMethodResponse.toPaymentResult(): AdyenPaymentResult {
        // isSuccess is checked before isChallenge, so a response with both flags set counts as
        // SUCCESS. A response with neither flag set falls through to REFUSED.
        val status = when {
            isSuccess -> {
                AdyenPaymentResult.Status.SUCCESS
            }
            isChallenge -> {
                AdyenPaymentResult.Status.ACTION
            }
            else -> {
                AdyenPaymentResult.Status.REFUSED
            }
        }

        // The raw backend response is passed along unchanged so the caller can hand it to Adyen,
        // for example to run the challenge action.
        return AdyenPaymentResult(status, rawResponse)
    }

    override suspend fun fetchPaymentMethods(): PaymentMethodsApiResponse {
        val response: Response<AdyenAddingInterface.AvailablePaymentMethodsResponse>

        // Catch order matters. SocketTimeoutException and UnknownHostException are IOException
        // subclasses, so they must come before the generic IOException branch to be wrapped as
        // network failures.
        try {
            // Make sure the needed tokens are available before calling the service
            coroutineScope {
                // coroutineScope suspends until this child job finishes, so the service call below
                // never runs before assureNeededTokens completes. A failure in the child surfaces
                // from coroutineScope into the catch blocks.
                launch(CoroutineExceptionHandler { _, exception ->
                    throw exception
                }) {
                    interfaceWrapper.assureNeededTokens()
                }
            }

            // The locale's toString is sent as-is, for example "en_US". A locale whose string is
            // blank, such as the root locale, becomes null instead of an empty parameter.
            val userLocale: String? = userLocaleProvider.locale.toString().run {
                if (isBlank()) null else this
            }

            // execute() is a blocking call that runs on the calling coroutine's thread.
            response = interfaceWrapper.retrofitInterface.getAvailablePaymentMethods(channel, userLocale).execute()
        } catch (e: CancellationException) {
            // Kotlin's coroutine CancellationException is this same Java type, so a cancellation
            // is rethrown untouched instead of being wrapped as an unknown error below.
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // Other I/O failures reach the caller as plain IOExceptions, without the
            // network-failure wrapper.
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any remaining throwable, including one from the token step that is not an
            // IOException, is wrapped with its cause kept.
            throw UnknownElletraException(
                "Error establishing connection",
                t
            )
        }

        if (response.isSuccessful) {
            val availablePaymentMethods: String = response.body()!!.rawResponse
            // The raw JSON string from the backend is parsed into a JSONObject and then
            // deserialized by Adyen's own serializer.
            return PaymentMethodsApiResponse.SERIALIZER.deserialize(
                JSONObject(availablePaymentMethods)
            )
        }

        // A non-2xx response without a readable error body stops here, before any error is
        // reported.
        val errorBody = response.errorBody()?.string() ?: throw IOException(
            "Error reading selravel response, null ERROR BODY"
        )
        // The parse result may be null and is passed on as is to the generic error.
        val errorBodyResponse: SelravelErrorBodyResponse? = interfaceWrapper.parseErrorBody(errorBody)
        // A 401 counts as bad credentials only when the wrapper needs a user token. For example, a
        // 401 without that requirement becomes SelravelErrorResponseException(401, parsed body).
        val error: SelravelError = when {
            (response.code() == 401 && interfaceWrapper.requiresUserToken) -> {
                CredentialsIncorrectError()
            }
            else -> {
                SelravelErrorResponseException(response.code(), errorBodyResponse)
            }
        }
        // Reporting happens before the throw, so the wrapper sees every backend error this method
        // raises.
        interfaceWrapper.reportError(error)
        throw error.elletraException
    }

    override suspend fun submitPaymentDetails(paymentDetails: JSONObject): AdyenPaymentResult {
        val response: Response<AdyenAddingInterface.PaymentMethodResponse>

        try {
            // Make sure the needed tokens are available before calling the service
            coroutineScope {
                launch(CoroutineExceptionHandler { _, exception ->
                    throw exception
                }) {
                    interfaceWrapper.assureNeededTokens()
                }
            }

            // The details JSON is posted as a UTF-8 JSON body.
            response = interfaceWrapper.retrofitInterface.postPaymentDetails(paymentDetails.toRequestBody()).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(
                "Error establishing connection",
                t
            )
        }

        if (response.isSuccessful) {
            // Only a 2xx response reaches the status mapping, so REFUSED here means the backend
            // accepted the request but declined the payment.
            return response.body()!!.toPaymentResult()
        }

        val errorBody = response.errorBody()?.string() ?: throw IOException(
            "Error reading selravel response, null ERROR BODY"
        )
        val errorBodyResponse: SelravelErrorBodyResponse? = interfaceWrapper.parseErrorBody(errorBody)
        // The same 401 rule as in fetchPaymentMethods applies.
        val error: SelravelError = when {
            (response.code() == 401 && interfaceWrapper.requiresUserToken) -> {
                CredentialsIncorrectError()
            }
            else -> {
                SelravelErrorResponseException(response.code(), errorBodyResponse)
            }
        }
        interfaceWrapper.reportError(error)
        throw error.elletraException
    }

    override suspend fun addPayment(paymentData: JSONObject): AdyenPaymentResult {
        val response: Response<AdyenAddingInterface.PaymentMethodResponse>

        try {
            // Make sure the needed tokens are available before calling the service
            coroutineScope {
                launch(CoroutineExceptionHandler { _, exception ->
                    throw exception
                }) {
                    interfaceWrapper.assureNeededTokens()
                }
            }

            // The new payment method's JSON is posted as the request body, after the token step
            // has finished.
            response = interfaceWrapper.retrofitInterface.postPaymentMethod(paymentData.toRequestBody()).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(
                "Error establishing connection",
                t
            )
        }

        if (response.isSuccessful) {
            // A 2xx answer may still map to ACTION, in which case the caller must finish a
            // challenge and then call submitPaymentDetails.
            return response.body()!!.toPaymentResult()
        }

        val errorBody = response.errorBody()?.string() ?: throw IOException(
            "Error reading selravel response, null ERROR BODY"
        )
        val errorBodyResponse: SelravelErrorBodyResponse? = interfaceWrapper.parseErrorBody(errorBody)
        val error: SelravelError = when {
            (response.code() == 401 && interfaceWrapper.requiresUserToken) -> {
                CredentialsIncorrectError()
            }
            else -> {
                SelravelErrorResponseException(response.code(), errorBodyResponse)
            }
        }
        interfaceWrapper.reportError(error)
        // The thrown exception is the app-level one carried by the error, not the SelravelError
        // itself.
        throw error.elletraException
    }
}
