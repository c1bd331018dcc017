/*
 * Fetches the user's voucher credit and redeems voucher codes through the service interface held
 * by a wrapper. Both methods follow the same path: run the wrapper's token check in a child
 * coroutine, then call the service, then map failures. Timeouts and unknown hosts become
 * NetworkConnectionFailureException, other IOExceptions pass unchanged, and anything else becomes
 * UnknownElletraException. A failed response with an error body is parsed, turned into an error
 * object, reported to the wrapper, and its elletraException is thrown. A failed response with no
 * error body ends in an IOException.
 */
package com.elletra.payment.voucher.selravel

import app.charging.session.CurrencyAmount
import com.elletra.payment.voucher.VoucherRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.user.SelravelVoucherInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelravelVoucherRepository(private val selravelVoucherInterfaceWrapper: SelravelInterfaceWrapper<SelravelVoucherInterface>) : VoucherRepository {

    override suspend fun fetchUserCredit(): CurrencyAmount {
        val response = try {
            class RethrowingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    throw exception
                }
            }

            // Make sure the wrapper holds the tokens it needs before calling the service
            coroutineScope {
                launch(RethrowingExceptionHandler()) {
                    selravelVoucherInterfaceWrapper.assureNeededTokens()
                }
            }

            // The interface is read only after coroutineScope returns, and coroutineScope waits
            // for the launched token job; if that job fails, the scope rethrows its exception into
            // the catch chain below.
            val selravelVoucher = selravelVoucherInterfaceWrapper.retrofitInterface
            selravelVoucher.getUserCredit()
        } catch (e: CancellationException) {
            throw e // propagate cancellation
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e:IOException){
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()

            throw UnknownElletraException("Error establishing connection", e)
        }

        if(response.isSuccessful) {
            // This throw sits outside the try, so the IOException goes straight to the caller
            // without being mapped.
            val credit = response.body() ?: throw IOException("Error reading selravel response, null BODY")

            // Missing fields get defaults: a body with amount 12.5 and a null currency yields
            // CurrencyAmount("EUR", 12.5), and a null amount yields 0.0.
            return CurrencyAmount(credit.currency ?: "EUR", credit.amount ?: 0.0)
        } else {
            // If errorBody() or its string is null, the let block is skipped and control falls
            // through to the final IOException.
            response.errorBody()?.string()?.let {
                val parseErrorBody = selravelVoucherInterfaceWrapper.parseErrorBody(it)

                // A 401 is treated as bad credentials only when the wrapper requires a user token;
                // other cases, such as a 500, keep the status code and the parsed body.
                val error = if(response.code() == 401 && selravelVoucherInterfaceWrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), parseErrorBody)
                }

                // The error is reported before it is thrown, so callers always get the converted
                // elletraException.
                selravelVoucherInterfaceWrapper.reportError(error)

                throw error.elletraException
            }
        }

        // This is reached only for an unsuccessful response that has no readable error body.
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Uses the same token, call and error-mapping flow as fetchUserCredit, but success returns
     * nothing and the response body is ignored.
     */
    override suspend fun redeemVoucher(voucherCode: String) {
        val response = try {
            class RedeemVoucherExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    throw exception
                }
            }

            // Make sure the wrapper holds the tokens it needs before calling the service
            coroutineScope {
                launch(RedeemVoucherExceptionHandler()) {
                    selravelVoucherInterfaceWrapper.assureNeededTokens()
                }
            }

            val selravelVoucher = selravelVoucherInterfaceWrapper.retrofitInterface
            // The code is sent as given, wrapped in the redeem params object.
            selravelVoucher.redeemVoucher(SelravelVoucherInterface.SelravelVoucherRedeemParams(voucherCode))
        } catch (e: CancellationException) {
            throw e // propagate cancellation
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e:IOException){
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()

            throw UnknownElletraException("Error establishing connection", e)
        }

        if(response.isSuccessful) {
            return
        } else {
            response.errorBody()?.string()?.let {
                val parseErrorBody = selravelVoucherInterfaceWrapper.parseErrorBody(it)

                val error = if(response.code() == 401 && selravelVoucherInterfaceWrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), parseErrorBody)
                }

                // The error is reported before its elletraException is thrown, the same order used
                // in fetchUserCredit.
                selravelVoucherInterfaceWrapper.reportError(error)

                throw error.elletraException
            }
        }

        // Reached only when the response is unsuccessful and has no readable error body.
        throw IOException("Error reading selravel response, null ERROR BODY")
    }
}
