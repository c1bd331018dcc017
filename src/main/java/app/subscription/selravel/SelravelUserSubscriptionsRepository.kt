/*
 * Implements the subscription repository against a remote subscription service reached through the
 * wrapper's Retrofit interface. Each public call follows the same path: it first waits for the
 * wrapper's token step, then sends one request and sorts transport failures into connection, I/O
 * or unknown errors. For a non-success response it parses the error body, reports the resulting
 * error to the wrapper and throws its exception. Successful bodies are turned into domain models
 * by the private mappers, which scale integer amounts into currency values.
 */
package app.subscription.selravel

import address.Country
import app.charging.session.CurrencyAmount
import app.model.ActivatedSubscription
import app.model.SubscriptionPlan
import app.model.SubscriptionPlanComponent
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.user.SelravelSubscriptionPlanInterface
import subscription.SubscriptionRepository
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The only state is the wrapper, which supplies the Retrofit interface, the token step, error-body
 * parsing, error reporting and the user-token flag that decides how a 401 is read.
 */
class SelravelUserSubscriptionsRepository(
    private val wrapper: SelravelInterfaceWrapper<SelravelSubscriptionPlanInterface>
) : SubscriptionRepository {

    /**
     * Returns null when the call succeeds with an empty body, so callers can treat null as having
     * no active subscription. Every failure is thrown.
     */
    override suspend fun fetchActivePlan(): ActivatedSubscription? {
        val response = try {
            // coroutineScope suspends until the launched token step finishes, so the request below
            // is sent only after it. A failure in that step comes out of coroutineScope and goes
            // through the same catch chain as a request failure.
            coroutineScope {
                launch(CoroutineExceptionHandler { _, e -> throw e }) {
                    wrapper.assureNeededTokens()
                }
            }
            wrapper.retrofitInterface.getActiveSubscription()
        } catch (ce: CancellationException) {
            throw ce
        } catch (timeoutEx: SocketTimeoutException) {
            throw NetworkConnectionFailureException(timeoutEx)
        } catch (hostUnreachableEx: UnknownHostException) {
            throw NetworkConnectionFailureException(hostUnreachableEx)
        } catch (ex: IOException) {
            // Any other I/O failure is passed on unchanged.
            throw ex
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        // In Retrofit, isSuccessful is true only for HTTP status codes 200 to 299.
        if (response.isSuccessful) {
            val dto = response.body()
            return dto?.let { toSubscription(it) }
        } else {
            val errBody = response.errorBody()
            if(errBody != null) {
                // An OkHttp ResponseBody can be read only once, so the text is read into errStr a
                // single time and reused.
                val errStr = errBody.string()
                if (errStr != null) {
                    val paresedErrBody = wrapper.parseErrorBody(errStr)
                    val selravelError: SelravelError =
                        if (response.code() == 401 && wrapper.requiresUserToken) {
                            CredentialsIncorrectError()
                        } else {
                            SelravelErrorResponseException(response.code(), paresedErrBody)
                        }
                    // The error is reported to the wrapper before its exception is thrown, so
                    // reporting happens even though the caller only sees the exception.
                    wrapper.reportError(selravelError)
                    throw selravelError.elletraException
                }
            }
        }
        // Reached only when a non-success response has no error body.
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Sends only the plan's id. A successful response body is ignored.
     */
    override suspend fun subscribe(plan: SubscriptionPlan) {
        val response = try {
            coroutineScope {
                launch(CoroutineExceptionHandler { _, e -> throw e }) {
                    wrapper.assureNeededTokens()
                }
            }
            wrapper.retrofitInterface.createSubscription(plan.id)
        } catch (ce: CancellationException) {
            throw ce
        } catch (timeoutEx: SocketTimeoutException) {
            throw NetworkConnectionFailureException(timeoutEx)
        } catch (hostUnreachableEx: UnknownHostException) {
            throw NetworkConnectionFailureException(hostUnreachableEx)
        } catch (ex: IOException) {
            throw ex
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (response.isSuccessful) {
            return
        } else {
            val errBody = response.errorBody()
            if(errBody != null) {
                val errStr = errBody.string()
                if (errStr != null) {
                    val paresedErrBody = wrapper.parseErrorBody(errStr)
                    val selravelError: SelravelError =
                        if (response.code() == 401 && wrapper.requiresUserToken) {
                            CredentialsIncorrectError()
                        } else {
                            SelravelErrorResponseException(response.code(), paresedErrBody)
                        }
                    wrapper.reportError(selravelError)
                    throw selravelError.elletraException
                }
            }
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Takes no argument, so the request itself does not say which subscription to cancel.
     */
    override suspend fun cancelSubscription() {
        val response = try {
            coroutineScope {
                launch(CoroutineExceptionHandler { _, e -> throw e }) {
                    wrapper.assureNeededTokens()
                }
            }
            wrapper.retrofitInterface.cancelSubscription()
        } catch (ce: CancellationException) {
            throw ce
        } catch (timeoutEx: SocketTimeoutException) {
            throw NetworkConnectionFailureException(timeoutEx)
        } catch (hostUnreachableEx: UnknownHostException) {
            throw NetworkConnectionFailureException(hostUnreachableEx)
        } catch (ex: IOException) {
            throw ex
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        // Success carries no result, and the body is never read.
        if (response.isSuccessful) {
            return
        } else {
            val errBody = response.errorBody()
            if(errBody != null) {
                val errStr = errBody.string()
                if (errStr != null) {
                    val paresedErrBody = wrapper.parseErrorBody(errStr)
                    val selravelError: SelravelError =
                        if (response.code() == 401 && wrapper.requiresUserToken) {
                            CredentialsIncorrectError()
                        } else {
                            SelravelErrorResponseException(response.code(), paresedErrBody)
                        }
                    wrapper.reportError(selravelError)
                    throw selravelError.elletraException
                }
            }
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Unlike fetchActivePlan, a null body here is an error rather than an empty result. The plans
     * sit one level down, inside the body's nested body field.
     */
    override suspend fun fetchAvailablePlans(): List<SubscriptionPlan> {
        val response = try {
            coroutineScope {
                launch(CoroutineExceptionHandler { _, e -> throw e }) {
                    wrapper.assureNeededTokens()
                }
            }
            wrapper.retrofitInterface.getSubscriptionPlans()
        } catch (ce: CancellationException) {
            throw ce
        } catch (timeoutEx: SocketTimeoutException) {
            throw NetworkConnectionFailureException(timeoutEx)
        } catch (hostUnreachableEx: UnknownHostException) {
            throw NetworkConnectionFailureException(hostUnreachableEx)
        } catch (ex: IOException) {
            throw ex
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException("Error establishing connection", t)
        }

        if (response.isSuccessful) {
            val bodyWrap = response.body()
                ?: throw IOException("Error reading selravel response, null BODY")
            val dtos = bodyWrap.body.subscriptionPlans
            // Keeps the server's order, and maps plans one by one.
            return dtos.map { toSubscriptionPlan(it) }
        } else {
            val errBody = response.errorBody()
            if(errBody != null) {
                val errStr = errBody.string()
                if (errStr != null) {
                    val paresedErrBody = wrapper.parseErrorBody(errStr)
                    val selravelError: SelravelError =
                        if (response.code() == 401 && wrapper.requiresUserToken) {
                            CredentialsIncorrectError()
                        } else {
                            SelravelErrorResponseException(response.code(), paresedErrBody)
                        }
                    wrapper.reportError(selravelError)
                    throw selravelError.elletraException
                }
            }
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Copies the subscription's timestamps and id unchanged and maps the nested plan with the same
     * rules as plan listings.
     */
    private fun toSubscription(sub: SelravelSubscriptionPlanInterface.SubscriptionDTO): ActivatedSubscription {
        return ActivatedSubscription(
            sub.id, sub.subscribedAt, sub.expiredAt, sub.cancelledAt, toSubscriptionPlan(sub.subscriptionPlan)
        )
    }

    private fun toSubscriptionPlan(plan: SelravelSubscriptionPlanInterface.SubscriptionPlanDTO): SubscriptionPlan {
        // Amounts arrive as integer ten-thousandths of the currency unit
        val planPrice = CurrencyAmount(plan.currency, plan.monthlyPrice / 10000.0)
        // Both the AC and the DC component are priced in the plan's single currency.
        val acComponentPrice = toPriceComponent(plan.acComponent, plan.currency)
        val dcComponentprice = toPriceComponent(plan.dcComponent, plan.currency)
        // A null country list becomes an empty list, so callers cannot tell a missing list from an
        // empty one.
        val targetCountries = plan.targetCountries?.let { iso ->
            iso.map { Country(it.code, it.name) }
        } ?: listOf()
        // The arguments are positional, so their order must match the SubscriptionPlan
        // constructor.
        return SubscriptionPlan(
            plan.id,
            plan.localizedNames,
            plan.localizedDescriptions,
            plan.duration,
            plan.validFrom,
            plan.validTo,
            planPrice,
            targetCountries,
            acComponentPrice,
            dcComponentprice
        )
    }

    /**
     * Each optional price stays null when absent rather than becoming zero, and present prices use
     * the same ten-thousandths scaling as the plan price. Free minutes, step size and discount
     * percent pass through unscaled.
     */
    private fun toPriceComponent(
        component: SelravelSubscriptionPlanInterface.SubscriptionPlanPriceComponentDTO,
        currency: String,
    ): SubscriptionPlanComponent {
        return SubscriptionPlanComponent(
            component.freeMinutes,
            component.parkingTimePrice?.let { CurrencyAmount(currency, it / 10000.0) },
            component.parkingTimeStepSize,
            component.discountPercent,
            component.sessionCostLimit?.let { CurrencyAmount(currency, it / 10000.0) },
            component.energyPrice?.let { CurrencyAmount(currency, it / 10000.0) }
        )
    }
}
