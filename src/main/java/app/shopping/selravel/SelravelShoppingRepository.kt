/*
 * Fetches the orderable product list from the Selravel service and submits orders to it through
 * the wrapped retrofit interface. Each method first waits for the wrapper's token check to finish
 * and then makes the call. Timeouts and unknown hosts become NetworkConnectionFailureException,
 * cancellation and other IOExceptions pass through, and any other throwable becomes
 * UnknownElletraException. A non-successful response is turned into a SelravelError, reported to
 * the wrapper and thrown as its elletraException.
 */
package app.shopping.selravel

import app.charging.product.ProductInfo
import app.charging.session.CurrencyAmount
import app.selravel.order.ShopOrder
import app.selravel.order.ShopOrderDataSource
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.SelravelChargingKeyOrderInterface
import com.elletra.selravel.repository.user.mapToSelravel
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

class SelravelShoppingRepository(private val api: SelravelInterfaceWrapper<SelravelChargingKeyOrderInterface>) :
    ShopOrderDataSource {


    override suspend fun fetchOrders(): List<ProductInfo> {
        // Only the token refresh and the service call are guarded; response handling errors propagate unchanged
        val response = try {
            coroutineScope {
                // coroutineScope returns only after the launched token check completes, so the
                // service call below runs after it. A failure in the check is rethrown by
                // coroutineScope and reaches the catch clauses below.
                launch(ProductsExceptionHandler(CoroutineExceptionHandler)) { api.assureNeededTokens() }
            }

            api.retrofitInterface.listOrderItems()
        } catch (e: CancellationException) {
            // Caught ahead of Throwable so that cancellation is rethrown as is and never wrapped
            // as UnknownElletraException.
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so they
            // must be caught above this clause. Any remaining IOException propagates unwrapped.
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (!response.isSuccessful) {
            val errorBody =
                response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
            val parsed = api.parseErrorBody(errorBody)
            // A 401 becomes CredentialsIncorrectError only when the wrapper requires a user token.
            // Every other failure code, or a 401 without that requirement, carries the code and
            // parsed body in SelravelErrorResponseException.
            val error: SelravelError = if (response.code() == 401 && api.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), parsed)
            }
            api.reportError(error)
            throw error.elletraException
        }

        // The price is divided by 10000, so 125000 becomes 12.5 in the item's currency. An empty
        // list maps to an empty list, and a null body throws IOException.
        return response.body()?.map {
            ProductInfo(
                id = it.code,
                name = it.name,
                label = it.imageUrl,
                description = "",
                cost = CurrencyAmount(it.currencyCode, it.price / 10000.0)
            )
        } ?: throw IOException("Error reading selravel response, null BODY")
    }

    override suspend fun placeOrder(order: ShopOrder) {
        // Only the token refresh and the service call are guarded; response handling errors propagate unchanged
        val response = try {
            coroutineScope {
                launch(CheckoutExceptionHandler(CoroutineExceptionHandler)) { api.assureNeededTokens() }
            }

            api.retrofitInterface.submitRfidOrder(SelravelChargingKeyOrderInterface.OrderDTO(
                order.items.map { SelravelChargingKeyOrderInterface.OrderItemDTO(it.item.id, it.quantity.toLong()) },
                order.paymentMethodReference,
                order.deliveryAddress.mapToSelravel(),
                order.billingAddress.mapToSelravel(),
                true
            ))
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
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (!response.isSuccessful) {
            val errorBody =
                response.errorBody()?.string() ?: throw IOException("Error reading selravel response, null ERROR BODY")
            val parsed = api.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && api.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), parsed)
            }
            api.reportError(error)
            throw error.elletraException
        }
    }


    /**
     * Registers under the key it is given, which is CoroutineExceptionHandler at both call sites,
     * so it fills the handler slot of the launched coroutine's context. Any exception it receives
     * is rethrown.
     */
    class ProductsExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }

    /**
     * Shares the construction and rethrow behaviour of ProductsExceptionHandler and is used for
     * the checkout token check.
     */
    class CheckoutExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
}
