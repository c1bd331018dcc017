/*
 * Adds, removes and lists favourite stations through a Retrofit interface held by a wrapper, and
 * every operation runs in the same three stages. First, a child coroutine runs
 * wrapper.assureNeededTokens inside coroutineScope, and the request goes out only after that child
 * finishes. Second, the request runs: socket timeouts and unknown hosts become
 * NetworkConnectionFailureException, cancellation and other IOExceptions are rethrown unchanged,
 * and anything else is wrapped in UnknownElletraException. Third, an unsuccessful response has its
 * error body parsed, reported to the wrapper, and thrown as the error's elletraException.
 */
package app.favourite.selravel

import app.favourite.FavouriteStationsRepository
import app.charging.station.StationDetails
import app.geo.LatitudeLongitude
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.model.toLiveStatsResponse
import com.elletra.selravel.repository.sessions.SelravelFavouriteStationsInterface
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
import retrofit2.Response

/**
 * Favourite stations backed by the Selravel service; every call assures tokens first and maps
 * transport and HTTP errors to Elletra exceptions.
 */
class SelravelFavouriteStationsRepository(
	private val wrapper: SelravelInterfaceWrapper<SelravelFavouriteStationsInterface>,
) : FavouriteStationsRepository {

	/**
	 * Deletes one favourite by reference id, and returns normally only when the HTTP response is
	 * successful.
	 */
	override suspend fun removeStation(stationId: Long) {
		val response: Response<Unit> = try {
			// coroutineScope does not return until the launched child completes, so tokens are
			// assured before the request below; if the child fails, coroutineScope throws and the
			// catch clauses below handle it.
			coroutineScope {
				launch(RemoveStationExceptionHandler()) {
					wrapper.assureNeededTokens()
				}
			}

			wrapper.retrofitInterface.removeFavouriteStation(
				stationReferenceId = stationId
			)
		} catch (c: CancellationException) {
			throw c
		} catch (e: SocketTimeoutException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (e: UnknownHostException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (i: IOException) {
			// Other IOExceptions pass through unchanged rather than becoming
			// UnknownElletraException.
			throw i
		} catch (t: Throwable) {
			// Anything that is not an IOException lands here, including non-IO failures from token
			// assurance; it is printed and then wrapped.
			t.printStackTrace()
			val exception = UnknownElletraException("Error establishing connection", t)
			throw exception
		}
		if (response.isSuccessful) {
			return
		} else {
			// An unsuccessful response without an error body becomes a plain IOException and is
			// not reported to the wrapper.
			val errorBody = response.errorBody()?.string()
			if (errorBody == null) {
				throw IOException("Error reading selravel response, null ERROR BODY")
			} else {
				val errorBodyResponse = wrapper.parseErrorBody(errorBody)
				val error: SelravelError =
					if (response.code() == 401 && wrapper.requiresUserToken) {
						CredentialsIncorrectError()
					} else {
						SelravelErrorResponseException(response.code(), errorBodyResponse)
					}
				// The error is reported before its elletraException is thrown, so callers see
				// the mapped exception, not the SelravelError.
				wrapper.reportError(error)
				throw error.elletraException
			}
		}
	}

	/**
	 * Follows the same steps and error mapping as removeStation, but makes the add call and uses
	 * its own handler.
	 */
	override suspend fun addStation(stationId: Long) {
		val response: Response<Unit> = try {
			coroutineScope {
				launch(AddStationExceptionHandler()) {
					wrapper.assureNeededTokens()
				}
			}

			wrapper.retrofitInterface.addFavouriteStation(
				stationReferenceId = stationId
			)
		} catch (c: CancellationException) {
			throw c
		} catch (e: SocketTimeoutException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (e: UnknownHostException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (i: IOException) {
			throw i
		} catch (t: Throwable) {
			t.printStackTrace()
			val exception = UnknownElletraException("Error establishing connection", t)
			throw exception
		}
		if (response.isSuccessful) {
			return
		} else {
			val errorBody = response.errorBody()?.string()
			if (errorBody == null) {
				throw IOException("Error reading selravel response, null ERROR BODY")
			} else {
				val errorBodyResponse = wrapper.parseErrorBody(errorBody)
				val error: SelravelError =
					if (response.code() == 401 && wrapper.requiresUserToken) {
						CredentialsIncorrectError()
					} else {
						SelravelErrorResponseException(response.code(), errorBodyResponse)
					}
				wrapper.reportError(error)
				throw error.elletraException
			}
		}
	}

	/**
	 * Returns the first page of at most 15 favourites, limited to nearby ones when a usable
	 * location is given.
	 */
	override suspend fun fetchFavouriteStations(
		location: LatitudeLongitude?, ): List<StationDetails> {
		val response = try {
			coroutineScope {
				launch(GetStationsExceptionHandler()) {
					wrapper.assureNeededTokens()
				}
			}

			// A null location sets both coordinates to 0.0, which sends the call to the unfiltered
			// list below.
			val lat = location?.latitude ?: 0.0
			val long = location?.longitude ?: 0.0

			//if location null, getAll
			if (lat == 0.0 || long == 0.0) {
				wrapper.retrofitInterface.getFavouriteStations(
					page = 1,
					pageSize = 15,
				)
			} else {
				wrapper.retrofitInterface.getNearbyFavouriteStations(
					page = 1,
					pageSize = 15,
					latitude = lat,
					longitude = long
				)
			}
		} catch (c: CancellationException) {
			throw c
		} catch (e: SocketTimeoutException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (e: UnknownHostException) {
			val exception = NetworkConnectionFailureException(e)
			throw exception
		} catch (i: IOException) {
			throw i
		} catch (t: Throwable) {
			t.printStackTrace()
			val exception = UnknownElletraException("Error establishing connection", t)
			throw exception
		}
		if (response.isSuccessful) {
			// A successful response without a body is treated as a read failure; otherwise each
			// favourite in the nested body is converted with toLiveStatsResponse, keeping the
			// server's order.
			val body = response.body() ?: throw IOException("Error reading selravel response, null BODY")
			return body.body.favoriteStations.map { it.toLiveStatsResponse() }
		} else {
			val errorBody = response.errorBody()?.string()
			if (errorBody == null) {
				throw IOException("Error reading selravel response, null ERROR BODY")
			} else {
				val errorBodyResponse = wrapper.parseErrorBody(errorBody)
				val error: SelravelError =
					if (response.code() == 401 && wrapper.requiresUserToken) {
						CredentialsIncorrectError()
					} else {
						SelravelErrorResponseException(response.code(), errorBodyResponse)
					}
				wrapper.reportError(error)
				throw error.elletraException
			}
		}
	}

	/**
	 * Context element installed on removeStation's token-assurance child; its handler rethrows
	 * whatever exception it receives.
	 */
	class RemoveStationExceptionHandler : CoroutineExceptionHandler,
		AbstractCoroutineContextElement(CoroutineExceptionHandler) {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			throw exception
		}
	}

	/**
	 * Same rethrowing handler as RemoveStationExceptionHandler, installed on addStation's
	 * token-assurance child.
	 */
	class AddStationExceptionHandler : CoroutineExceptionHandler,
		AbstractCoroutineContextElement(CoroutineExceptionHandler) {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			throw exception
		}
	}

	/**
	 * Same rethrowing handler, installed on the token-assurance child in fetchFavouriteStations.
	 */
	class GetStationsExceptionHandler : CoroutineExceptionHandler,
		AbstractCoroutineContextElement(CoroutineExceptionHandler) {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			throw exception
		}
	}
}
