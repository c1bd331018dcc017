/*
 * Loads the user's recent bills in two steps: it waits for the wrapper to secure the tokens it
 * needs, then calls the bills endpoint. Exceptions from either step are sorted into network, I/O
 * or unknown errors. A successful body is mapped into Bill objects. An error response is turned
 * into a Selravel error, reported to the wrapper and thrown to the caller.
 */
package app.selravel.bills

import app.bills.BillsRepository
import app.charging.session.CurrencyAmount
import app.payment.Bill
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.bills.SelravelUserBillsInterface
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

class SelravelChargingSessionsHistoryRepository(
    private val interfaceWrapper: SelravelInterfaceWrapper<SelravelUserBillsInterface>
) : BillsRepository {

    override suspend fun loadRecentBills(): List<Bill> {
        // coroutineScope returns only after the launched token job completes, so getBills always
        // runs after token setup. If that job fails, the scope fails and its exception reaches the
        // catch chain below.
        val response = try {
            // make sure the needed tokens are available before calling the bills endpoint
            coroutineScope {
                launch(FetchExceptionHandler()) {
                    interfaceWrapper.assureNeededTokens()
                }
            }
            interfaceWrapper.retrofitInterface.getBills()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable, including a non-I/O failure from the token step, is printed and
            // then wrapped.
            e.printStackTrace()
            throw UnknownElletraException("Error establishing connection", e)
        }

        if (response.isSuccessful) {
            val body = response.body()
                ?: throw IOException("Error reading selravel response, null BODY")

            // Embedded bills are mapped one to one, keeping their order, so an empty list gives an
            // empty result.
            return body.embeddedContent.bills.map {
                val currency = it.currency
                Bill(
                    id = it.id,
                    date = it.date,
                    name = it.name,
                    cost = if (currency != null) {
                        CurrencyAmount(currency = currency, amount = it.price)
                    } else {
                        CurrencyAmount(currency = "EUR", amount = 0.0)
                    },
                    detailsUrl = it.url,
                )
            }

        } else {
            // The error path needs a readable error body. Without one, an IOException is thrown
            // and the wrapper is not notified.
            val errorBody = response.errorBody()?.string()
                ?: throw IOException("Error reading selravel response, null ERROR BODY")
            val errorResponse = interfaceWrapper.parseErrorBody(errorBody)
            val error =
                if (response.code() == 401 && interfaceWrapper.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), errorResponse)
                }
            // The error is reported to the wrapper before its elletraException is thrown to
            // the caller.
            interfaceWrapper.reportError(error)
            throw error.elletraException
        }
    }

    /**
     * This handler is installed on the token-fetch launch and rethrows whatever exception it
     * receives.
     */
    private class FetchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
}
