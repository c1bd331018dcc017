/*
 * Fetches the available countries from the Selravel country API after making sure the needed
 * tokens exist. Transport failures become library exceptions, and successful bodies become Country
 * objects. Error responses are parsed, reported through the wrapper and thrown as an Elletra
 * exception.
 */
package app.country.selravel

import address.Country
import app.country.CountryRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.general.SelravelCountryApi
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SelravelCountryRepository(
    private val interfaceWrapper: SelravelInterfaceWrapper<SelravelCountryApi>
) : CountryRepository {

    override suspend fun getAvailableCountryList(): List<Country> {
        val response = try {
            // coroutineScope waits for the launched token job, so fetchCountries runs only after
            // assureNeededTokens finishes, and a failure there ends the scope and reaches the
            // catches below.
            coroutineScope {
                launch(CoroutineExceptionHandler {
                    _ /* coroutineContext */, throwable -> throw throwable
                }) {
                    interfaceWrapper.assureNeededTokens()
                }
            }

            interfaceWrapper.retrofitInterface.fetchCountries()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: SocketTimeoutException) {
            throw NetworkConnectionFailureException(exception)
        } catch (exception: UnknownHostException) {
            throw NetworkConnectionFailureException(exception)
        } catch (exception: IOException) {
            throw exception
        } catch (exception: Throwable) {
            exception.printStackTrace()
            throw UnknownElletraException("Error establishing connection", exception)
        }

        if (response.isSuccessful) {
            // A successful response with a null body is treated as an I/O error.
            return response.body()?.map { Country(it.code, it.name) }
                ?: throw IOException("Error reading selravel response, null BODY")
        }
        val errorString = response.errorBody()?.string()
            ?: throw IOException("Error reading selravel response, null ERROR BODY")
        val error = interfaceWrapper.parseErrorBody(errorString)
        // A 401 counts as incorrect credentials only when a user token is required; a 401 without
        // one goes into SelravelErrorResponseException with the parsed error.
        val selravelError: SelravelError = if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED &&
            interfaceWrapper.requiresUserToken
        ) {
            CredentialsIncorrectError()
        } else {
            SelravelErrorResponseException(response.code(), error)
        }
        // The error is reported before its elletraException is thrown to the caller.
        interfaceWrapper.reportError(selravelError)
        throw selravelError.elletraException
    }
}
