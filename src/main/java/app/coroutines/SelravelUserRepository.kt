/*
 * Implements UserRepository on top of the Retrofit service exposed by SelravelInterfaceWrapper as
 * retrofitInterface, converting between app models and the service's request and response types.
 * Each operation follows one sequence: run assureNeededTokens in a child coroutine and wait for
 * it, make one service call, turn transport exceptions into app exceptions, then turn a
 * non-successful response into a reported SelravelError and throw its elletraException.
 * getUserDetails chains three such calls and merges their bodies, and it lets the photo lookup
 * fail. The phone and name edits first read the current account data through
 * requestUserAccountData and send back a changed copy.
 */
package app.coroutines

import address.Country
import address.Email
import address.UserAddress
import app.model.UserDetails
import app.survey.UserRepository
import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorBodyResponse
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.user.SelravelUserAddress
import com.elletra.selravel.repository.user.SelravelUserAddressMapper
import com.elletra.selravel.repository.user.SelravelUserInterface
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime

/**
 * Every request, token check, error-body parse and error report goes through userInterface. The
 * methods differ only in which service call they make and how they build its parameters, and their
 * success and failure rules are the same.
 */
class SelravelUserRepository(
    private val userInterface: SelravelInterfaceWrapper<SelravelUserInterface>,
    selravelClient: SelravelOAuthClient
) : UserRepository {

    /**
     * Returns null for a null address, so a user with no delivery or billing address gets a null
     * field in UserDetails. Fields are copied into UserAddress by position. Only country is
     * transformed: it is wrapped in Country when present and stays null otherwise.
     */
    private fun mapAddress(address: SelravelUserAddress?): UserAddress? = address?.let {
        UserAddress(
            it.firstName,
            it.lastName,
            it.street,
            it.streetNumber,
            it.city,
            it.zipCode,
            it.country?.let { Country(it) },
            it.companyName
        )
    }

    /**
     * Completes normally only for a successful response, and the response body is never read. Each
     * failure reaches the caller as one exception, chosen either by the catch clauses or by the
     * error-body branch below. The other edit methods repeat this handling.
     */
    override suspend fun uploadProfilePicture(base64Photo: String) {

        val response = try {
            // This handler only prints what reaches it. Failures of assureNeededTokens that propagate
            // through coroutineScope are handled by the catch clauses below.
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            // coroutineScope returns only after the launched assureNeededTokens child has finished, so
            // the request is always prepared before the service call below runs.
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            // The base64 text is passed on as given inside PhotoParam. It is not decoded or
            // size-checked here.
            userInterface.retrofitInterface.uploadPhoto(SelravelUserInterface.PhotoParam(base64Photo))
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged. If the Throwable clause caught it, it would
            // become UnknownElletraException and the coroutine would not end as cancelled.
            throw e
        } catch (e: SocketTimeoutException) {
            // Clause order matters. SocketTimeoutException and UnknownHostException are subclasses
            // of IOException, so they must come before the IOException clause to be wrapped. A
            // failed host lookup therefore arrives as NetworkConnectionFailureException, while any
            // other IOException arrives as thrown.
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException) {
            throw NetworkConnectionFailureException(e)
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Anything that is not an IOException or a cancellation, such as such a failure from
            // assureNeededTokens, is printed and wrapped, with the original kept as the cause.
            throw UnknownElletraException("Error establishing connection", e)
        }
        // isSuccessful covers the 2xx codes, and the response content is not checked further.
        if (response.isSuccessful) return
        // A response error body can be consumed only once, so it is read into a string a single
        // time and that string is used for parsing.
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            // A 401 becomes CredentialsIncorrectError only when the wrapper requires a user token.
            // For example, code 401 with requiresUserToken false, or code 404 in either case,
            // gives SelravelErrorResponseException with that code and the parsed body, which may
            // be null.
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            // The error is reported before it is thrown, so it is reported even if a caller later
            // catches the exception.
            userInterface.reportError(error)
            throw error.elletraException
        }
        // Reached only for a non-successful response with no error body. This IOException does not
        // go through reportError.
        throw IOException("Error reading selravel response, null ERROR BODY")

    }



    /**
     * Sends the flag inside UpdateOEMDataSharingParameters. Both true and false are sent, so the
     * same call turns sharing on and off. Error handling matches uploadProfilePicture step for
     * step.
     */
    override suspend fun editOEMDataSharing(oemDataSharing: Boolean) {
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.updateOemDataSharing(
                SelravelUserInterface.UpdateOEMDataSharingParameters(oemDataSharing)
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
        // A successful update returns without reading the body, so the stored value is not read
        // back or confirmed.
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Sends the whole given address as the new delivery address. Nothing is read from the service
     * first, unlike the phone and name edits.
     */
    override suspend fun editUserDeliveryData(userAddress: UserAddress) {
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            // The app address is converted by SelravelUserAddressMapper before sending. The billing
            // update below uses the same mapper, so both addresses share one wire format.
            userInterface.retrofitInterface.updateDeliveryAddress(
                SelravelUserInterface.DeliveryAddressParams(
                    SelravelUserAddressMapper.map(
                        userAddress
                    )
                )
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
        // The outcomes match the other edits: 2xx returns, a 401 while a user token is required
        // becomes CredentialsIncorrectError, and any other code becomes
        // SelravelErrorResponseException.
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Makes three calls in a fixed order: user details, then security info for the id, then the
     * photo URL. A failure in either of the first two ends the whole call with the usual
     * exceptions. The photo result only fills the last field, so when that call fails the details
     * are returned without a picture.
     */
    override suspend fun getUserDetails(): UserDetails {
        val userDetailsResponse = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.getUserDetails()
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
        // Success is tested in the negative here so that the body can be used afterwards. A failed
        // details call stops before security info is requested.
        if (!userDetailsResponse.isSuccessful) {
            val errorBody = userDetailsResponse.errorBody()?.string()
            if (errorBody != null) {
                val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
                val error: SelravelError = if (userDetailsResponse.code() == 401 && userInterface.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(userDetailsResponse.code(), errorResponse)
                }
                userInterface.reportError(error)
                throw error.elletraException
            }
            // An unsuccessful details response with no error body ends here, before the security
            // info request is made.
            throw IOException("Error reading selravel response, null ERROR BODY")
        }
        // A 2xx response with an empty body counts as a read failure, so no partial details are
        // built.
        val userDetails = userDetailsResponse.body()
            ?: throw IOException("Error reading selravel response, null BODY")

        // assureNeededTokens runs again before this second request, just as it did before the
        // first.
        val securityInfoResponse = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.getSecurityInfo()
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
        // Same checks as for the details response. A failure here discards the details already
        // read.
        if (!securityInfoResponse.isSuccessful) {
            val errorBody = securityInfoResponse.errorBody()?.string()
            if (errorBody != null) {
                val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
                val error: SelravelError = if (securityInfoResponse.code() == 401 && userInterface.requiresUserToken) {
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(securityInfoResponse.code(), errorResponse)
                }
                userInterface.reportError(error)
                throw error.elletraException
            }
            throw IOException("Error reading selravel response, null ERROR BODY")
        }
        // Only evcoId is taken from the security info, and it becomes the second UserDetails
        // argument.
        val id = (securityInfoResponse.body()
            ?: throw IOException("Error reading selravel response, null BODY")).evcoId

        // The profile picture is optional: any failure is logged and yields no URL
        val profilePictureUrl = try {
            // Errors from this inner block, including its own wrapping and reportError, are caught
            // by the outer catch below. The reportError call still takes place for a failed photo
            // call before that error is discarded.
            val photoResponse = try {
                val errorHandler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }
                coroutineScope {
                    launch(errorHandler) { userInterface.assureNeededTokens() }
                }
                userInterface.retrofitInterface.getPhotoUrl()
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
            if (!photoResponse.isSuccessful) {
                val errorBody = photoResponse.errorBody()?.string()
                if (errorBody != null) {
                    val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
                    val error: SelravelError = if (photoResponse.code() == 401 && userInterface.requiresUserToken) {
                        CredentialsIncorrectError()
                    } else {
                        SelravelErrorResponseException(photoResponse.code(), errorResponse)
                    }
                    userInterface.reportError(error)
                    throw error.elletraException
                }
                throw IOException("Error reading selravel response, null ERROR BODY")
            }
            (photoResponse.body()
                ?: throw IOException("Error reading selravel response, null BODY")).photoUrl
        } catch (e: Exception) {
            // Only Exception subclasses are absorbed here. An Error thrown during the photo lookup
            // still propagates out of getUserDetails.
            e.printStackTrace()
            null
        }

        // Both addresses go through mapAddress, so a missing address becomes null. The sharing
        // flag comes from isOemDataSharingEnabled() on the details body. profilePictureUrl is null
        // whenever the photo lookup failed.
        return UserDetails(
            Email(userDetails.email),
            id,
            userDetails.firstName,
            userDetails.lastName,
            mapAddress(userDetails.deliveryAddress),
            mapAddress(userDetails.billingAddress),
            userDetails.phone,
            userDetails.surveyAnswered,
            userDetails.isOemDataSharingEnabled(),
            userDetails.vatNumber,
            profilePictureUrl
        )
    }

    /**
     * Read-modify-write: the current account data is fetched and only phone is replaced, so every
     * other field is sent back with the value just read. assureNeededTokens runs here and again
     * inside requestUserAccountData, and the copied argument is built before updateAccountData is
     * called.
     */
    override suspend fun editPhoneNumber(
        phoneNumber: String
    ) {
        // Exceptions from requestUserAccountData pass through this method's catch clauses.
        // Anything that matches no earlier clause reaches the caller wrapped as
        // UnknownElletraException.
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.updateAccountData(
                requestUserAccountData().copy(phone = phoneNumber)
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
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Works like editPhoneNumber but replaces firstName and lastName together. copy assigns both
     * names, so a null argument is sent as null rather than keeping the stored name. For example,
     * editUserNames(x, null) sends a null lastName.
     */
    override suspend fun editUserNames(
        firstName: String?,
        lastName: String?
    ) {
        // Exceptions from requestUserAccountData pass through this method's catch clauses.
        // Anything that matches no earlier clause reaches the caller wrapped as
        // UnknownElletraException, not as thrown by the read.
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.updateAccountData(
                requestUserAccountData().copy(firstName = firstName, lastName = lastName)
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
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }


    /**
     * Sends currentPassword as the old value and firstPassword and secondPassword as the two
     * entries of NewPassDTO. The two new values are not compared here, so any mismatch is left to
     * the service's response and arrives through the error branch.
     */
    override suspend fun editUserAddress(
        currentPassword: String,
        firstPassword: String,
        secondPassword: String
    ) {
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.changePassword(
                SelravelUserInterface.ChangePasswordDTO(
                    currentPassword,
                    SelravelUserInterface.ChangePasswordDTO.NewPassDTO(
                        firstPassword,
                        secondPassword
                    )
                )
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
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * The OffsetDateTime is passed unchanged, offset included, inside UpdateSurveyDataParameters.
     * Its wire format depends on the service's converter.
     */
    override suspend fun updateNPSSurveyAnsweredDate(date: OffsetDateTime) {
        val response = try {

            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.updateSurveyData(
                SelravelUserInterface.UpdateSurveyDataParameters(date)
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
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Mirrors editUserDeliveryData for the billing address: the same mapper, but a different
     * request wrapper and endpoint.
     */
    override suspend fun editUserBillingData(userAddress: UserAddress) {
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.updateBillingAddress(
                SelravelUserInterface.BillingAddressParams(
                    SelravelUserAddressMapper.map(
                        userAddress
                    )
                )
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
        if (response.isSuccessful) return
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }

    /**
     * Fetches the account data used as the base for editPhoneNumber and editUserNames. It returns
     * only for a 2xx response with a body. An empty successful body or a missing error body gives
     * IOException, and an error response is reported before its elletraException is thrown.
     */
    private suspend fun requestUserAccountData(): SelravelUserInterface.SelravelAccountData {
        val response = try {
            val errorHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            coroutineScope {
                launch(errorHandler) { userInterface.assureNeededTokens() }
            }
            userInterface.retrofitInterface.getAccountData()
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
        // Here success returns the body rather than Unit, so a null body must be rejected before a
        // caller calls copy on it.
        if (response.isSuccessful) {
            return response.body()
                ?: throw IOException("Error reading selravel response, null BODY")
        }
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val errorResponse: SelravelErrorBodyResponse? = userInterface.parseErrorBody(errorBody)
            val error: SelravelError = if (response.code() == 401 && userInterface.requiresUserToken) {
                CredentialsIncorrectError()
            } else {
                SelravelErrorResponseException(response.code(), errorResponse)
            }
            userInterface.reportError(error)
            throw error.elletraException
        }
        throw IOException("Error reading selravel response, null ERROR BODY")
    }
}
