/*
 * Wraps the remote calls that fetch, remove and set the default payment method, and every call
 * follows the same path. First it obtains the needed tokens, then it issues the request through
 * the wrapper's retrofit interface and translates transport failures into app exceptions. A
 * successful response is returned or mapped. An unsuccessful one has its error body parsed into an
 * error that is reported and whose elletraException is thrown. The injected wrapper is the only
 * shared state and supplies the tokens, the interface, error parsing and reporting.
 */
package com.elletra.payment.adyen.selravel

import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import com.elletra.payment.RemotePaymentMethodsSource
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.user.SelravelUserPaymentMethodsInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class SelravelUserPaymentMethodsRepository(
    private val paymentMethods: SelravelInterfaceWrapper<SelravelUserPaymentMethodsInterface>
) : RemotePaymentMethodsSource {


    override suspend fun removePaymentMethod(request: PaymentMethod) {
        val response = try {
            // coroutineScope returns only after the launched child finishes, so the request below
            // always goes out after assureNeededTokens completes, and a failure in that child is
            // rethrown here and handled by the catches.
            coroutineScope {
                launch(CoroutineExceptionHandler { _, error -> throw error }) {
                    paymentMethods.assureNeededTokens()
                }
            }
            paymentMethods.retrofitInterface.deletePaymentMethod(request.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // Any other IOException passes through unchanged.
            throw e
        } catch (e: Throwable) {
            // Any remaining failure, including one from token setup, is logged and wrapped as an
            // unknown error.
            e.printStackTrace()
            throw UnknownElletraException("Error establishing connection", e)
        }
        if (response.isSuccessful)
            return

        // A missing error body throws an IOException, which is not reported.
        val responseString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val body = paymentMethods.parseErrorBody(responseString)
        // A 401 becomes a credentials error only when the wrapper needs a user token; with
        // requiresUserToken false, a 401 yields SelravelErrorResponseException(401, body).
        val error = if (response.code() == 401 && paymentMethods.requiresUserToken) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), body)
        }
        // The error is reported before its elletraException is thrown, so every non-successful
        // response with a readable body is reported once.
        paymentMethods.reportError(error)
        throw error.elletraException
    }

    override suspend fun fetchPaymentMethods(): List<PaymentMethod> {
        val response = try {
            coroutineScope {
                launch(CoroutineExceptionHandler { _, error -> throw error }) {
                    paymentMethods.assureNeededTokens()
                }
            }
            paymentMethods.retrofitInterface.getPaymentMethods()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            throw UnknownElletraException("Error establishing connection", e)
        }
        if (response.isSuccessful)
            // Each DTO becomes a PaymentMethod whose number falls back to the resolved type's name
            // when absent; a null success body throws an IOException.
            return response.body()?.map {
                val type = PaymentMethodType.fromTypeName(it.type)
                PaymentMethod(it.id, it.reference, it.number ?: type.name, it.validUntil, type, it.isDefault)
            } ?: throw IOException("Error reading selravel response, null BODY")

        // Same error path as removePaymentMethod: parse, choose the credentials or response error,
        // report, then throw.
        val responseString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val body = paymentMethods.parseErrorBody(responseString)
        val error = if (response.code() == 401 && paymentMethods.requiresUserToken) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), body)
        }
        paymentMethods.reportError(error)
        throw error.elletraException
    }

    override suspend fun setDefaultPaymentMethod(request: PaymentMethod) {
        val response = try {
            coroutineScope {
                launch(CoroutineExceptionHandler { _, error -> throw error }) {
                    paymentMethods.assureNeededTokens()
                }
            }
            // The id is sent wrapped in a DTO rather than passed directly.
            paymentMethods.retrofitInterface.setDefaultPaymentMethod(
                SelravelUserPaymentMethodsInterface.PaymentMethodIdDTO(request.id)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            throw UnknownElletraException("Error establishing connection", e)
        }
        if (response.isSuccessful)
            return

        // A missing error body throws an IOException without reporting.
        val responseString = response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val body = paymentMethods.parseErrorBody(responseString)
        val error = if (response.code() == 401 && paymentMethods.requiresUserToken) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), body)
        }
        // Reported before throwing, as in the other two calls.
        paymentMethods.reportError(error)
        throw error.elletraException
    }
}
