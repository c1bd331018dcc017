/*
 * Implements VehicleRemoteDataSource on top of the Selravel service through two wrappers: one for
 * the user's own vehicles and one for the static vehicle catalog. Each public method follows the
 * same sequence. It waits for the wrapper to assure its tokens and makes one Retrofit call. It
 * then either maps a successful body into catalog types through the private mapper functions, or
 * turns the error body into a Selravel error, reports it to the wrapper and throws. A common catch
 * chain then normalizes every failure that escapes. No state is kept beyond the two injected
 * wrappers, so calls do not depend on one another.
 */
package com.elletra.vehicle.selravel

import com.elletra.selravel.CredentialsIncorrectError
import com.elletra.selravel.SelravelError
import com.elletra.selravel.SelravelErrorResponseException
import com.elletra.selravel.SelravelInterfaceWrapper
import com.elletra.selravel.repository.vehicle.SelravelBrandListing
import com.elletra.selravel.repository.vehicle.SelravelModelListing
import com.elletra.selravel.repository.vehicle.SelravelStaticVehicleInterface
import com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface
import com.elletra.selravel.repository.vehicle.SelravelVehicleVariant
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.UnknownElletraException
import com.elletra.vehicle.preferences.VehicleRemoteDataSource
import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.ModelListing
import app.vehicle.catalog.Vehicle
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleSpec
import app.vehicle.catalog.VehicleVariant
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The wrappers supply the Retrofit interface, token handling, error-body parsing and error
 * reporting; the user wrapper serves five of the six overrides and the static wrapper serves only
 * getAllVehicles.
 */
class SelravelVehicleRepository(
    private val userVehicleInterface: SelravelInterfaceWrapper<SelravelUserVehicleInterface>,
    private val staticVehicleInterface: SelravelInterfaceWrapper<SelravelStaticVehicleInterface>
): VehicleRemoteDataSource {

    /**
     * Loads the user's vehicles and maps each one to a Vehicle. Every failure is turned into
     * CancellationException, NetworkConnectionFailureException, IOException or
     * UnknownElletraException by the catch chain below.
     */
    override suspend fun getUserVehicles(): List<Vehicle> {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            // coroutineScope returns only after the launched token job completes, so the request
            // below never starts before assureNeededTokens finishes; if that job fails, the scope
            // rethrows its exception here and it goes through the catch chain like any other
            // failure.
            coroutineScope {
                launch(exceptionHandler){ userVehicleInterface.assureNeededTokens()}
            }
            val response = userVehicleInterface.retrofitInterface.getVehicles()
            if(response.isSuccessful){
                // A successful response holding an empty array yields an empty list, while a null
                // body becomes an IOException that the catch chain rethrows unchanged.
                return response.body()?.map {
                    Vehicle(
                        id = it.id,
                        spec = VehicleSpec(
                            brand = mapVehicleBrand(it.brand),
                            model = mapVehicleModel(it.model),
                            variant = mapVehicleVariant(it.variant)
                        ),
                        vin = it.vin,
                        nickname = it.nickname,
                        year = it.year,
                        color = it.color,
                        photoURL = it.photoURL
                    )
                } ?: throw IOException("Error reading selravel response, null BODY")
            }
            // Reached only for non-successful responses. Example: a 401 from a wrapper whose
            // requiresUserToken is true becomes CredentialsIncorrectError; a 401 with
            // requiresUserToken false, or a 404, becomes SelravelErrorResponseException carrying
            // that code and the parsed body.
            response.errorBody()?.string()?.let {
                val body = userVehicleInterface.parseErrorBody(it)
                val selravelError = if(response.code() == 401 && userVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                // The error is reported before its elletraException is thrown; the thrown
                // exception still passes through the catch chain below, which wraps it in
                // UnknownElletraException unless its type matches one of the earlier catch
                // clauses.
                userVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            // Everything left is printed and wrapped, with the original kept as the cause.
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    /**
     * Loads the static catalog as brands, each with its models and their variants. It uses the
     * static wrapper, so the 401 rule depends on that wrapper's own requiresUserToken.
     */
    override suspend fun getAllVehicles(): List<BrandListing> {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            coroutineScope {
                launch(exceptionHandler){ staticVehicleInterface.assureNeededTokens()}
            }
            // The catalog comes from getConnectors; each brand entry carries its models, and each
            // model carries its variants.
            val response = staticVehicleInterface.retrofitInterface.getConnectors()
            if(response.isSuccessful){
                return response.body()?.map {
                    BrandListing(
                        brand = mapBrandListing(it),
                        models = it.models.map {
                            ModelListing(
                                model = mapModelListing(it),
                                variants = it.variants.map(::mapVehicleVariant)
                            )
                        }
                    )
                } ?: throw IOException("Error reading selravel response, null BODY")

            }
            response.errorBody()?.string()?.let {
                val body = staticVehicleInterface.parseErrorBody(it)
                // The 401 rule reads the static wrapper's requiresUserToken, so the same status
                // can map to different errors here than in the user-vehicle methods.
                val selravelError = if(response.code() == 401 && staticVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                staticVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    override suspend fun deleteUserVehicle(vehicle: Vehicle) {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            coroutineScope {
                launch(exceptionHandler){ userVehicleInterface.assureNeededTokens()}
            }
            // Only vehicle.id is sent; the other fields of the Vehicle play no part in the
            // deletion.
            val response = userVehicleInterface.retrofitInterface.deleteVehicle(vehicle.id)
            if(response.isSuccessful){
                // A successful delete carries nothing to read, so any successful status ends the
                // call here.
                return
            }
            response.errorBody()?.string()?.let {
                val body = userVehicleInterface.parseErrorBody(it)
                val selravelError = if(response.code() == 401 && userVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                userVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    override suspend fun addUserVehicle(
        variant: VehicleVariant,
        vin: String,
        nickname: String,
        year: Int?,
        color: String
    ): Long {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            coroutineScope {
                launch(exceptionHandler){ userVehicleInterface.assureNeededTokens()}
            }

            // vin, nickname and color are sent as given, and a null year is passed through as
            // null; only the variant's id is taken from the VehicleVariant.
            val parameter = SelravelUserVehicleInterface.SelravelUserVehicleParameter(
                variantId = variant.id,
                vin = vin,
                year = year,
                nickname = nickname,
                color = color
            )
            val response = userVehicleInterface.retrofitInterface.addVehicle(parameter)
            if(response.isSuccessful){
                // The new vehicle's id is read from the response body; a successful status with no
                // body is treated as a read failure and raises IOException instead of returning a
                // default id.
                return response.body()?.vehicleId ?: throw IOException("Error reading selravel response, null BODY")
            }
            response.errorBody()?.string()?.let {
                val body = userVehicleInterface.parseErrorBody(it)
                val selravelError = if(response.code() == 401 && userVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                userVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    override suspend fun updateVehiclePicture(vehicle: Vehicle, photo: String) {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            coroutineScope {
                launch(exceptionHandler){ userVehicleInterface.assureNeededTokens()}
            }
            // The photo string is wrapped in VehiclePhotoParam and sent against vehicle.id; any
            // body on a successful response is ignored.
            val response = userVehicleInterface.retrofitInterface.uploadVehiclePhoto(vehicle.id, SelravelUserVehicleInterface.VehiclePhotoParam(photo))
            if(response.isSuccessful){
                return
            }
            response.errorBody()?.string()?.let {
                val body = userVehicleInterface.parseErrorBody(it)
                val selravelError = if(response.code() == 401 && userVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                userVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    override suspend fun saveUserVehicleChanges(
        vehicle: Vehicle,
        connectorTypeIds: List<Long>
    ) {
        try {
            // Make sure the needed tokens are present before calling the service
            val exceptionHandler = CoroutineExceptionHandler { _, t -> throw t}
            coroutineScope {
                launch(exceptionHandler){ userVehicleInterface.assureNeededTokens()}
            }

            // The parameter is rebuilt from the vehicle's current fields, with the variant id
            // taken from vehicle.spec.variant; it has the same shape addUserVehicle sends, while
            // the vehicle to change is named separately by vehicle.id.
            val parameter = SelravelUserVehicleInterface.SelravelUserVehicleParameter(
                variantId = vehicle.spec.variant.id,
                vin = vehicle.vin,
                year = vehicle.year,
                nickname = vehicle.nickname,
                color = vehicle.color
            )
            val response = userVehicleInterface.retrofitInterface.updateVehicle(vehicle.id, parameter)
            if(response.isSuccessful){
                return
            }
            response.errorBody()?.string()?.let {
                val body = userVehicleInterface.parseErrorBody(it)
                val selravelError = if(response.code() == 401 && userVehicleInterface.requiresUserToken){
                    CredentialsIncorrectError()
                } else {
                    SelravelErrorResponseException(response.code(), body)
                }
                userVehicleInterface.reportError(selravelError)
                throw selravelError.elletraException
            } ?: throw IOException("Error reading selravel response, null ERROR BODY")
        } catch (e: CancellationException){
            throw e
        } catch (e: SocketTimeoutException){
            throw NetworkConnectionFailureException(e)
        } catch (e: UnknownHostException){
            throw NetworkConnectionFailureException(e)
        } catch (unknownException: IOException) {
            throw unknownException
        } catch (t: Throwable) {
            t.printStackTrace()
            throw UnknownElletraException(message = "Error establishing connection", cause = t)
        }
    }

    /**
     * The two listing mappers take the catalog DTOs from getAllVehicles, while the three mappers
     * below take the nested types of SelravelUserVehicleInterface and the shared variant type;
     * both pairs produce the same VehicleBrand and VehicleModel types.
     */
    private fun mapBrandListing(brandDTO: SelravelBrandListing): VehicleBrand = VehicleBrand(
        id = brandDTO.id,
        name = brandDTO.name
    )

    private fun mapModelListing(modelDTO: SelravelModelListing): VehicleModel = VehicleModel(
        defaultPicUrl = modelDTO.defaultPicUrl,
        id = modelDTO.id,
        name = modelDTO.name
    )

    private fun mapVehicleBrand(brand: SelravelUserVehicleInterface.SelravelVehicleBrand) = VehicleBrand(
        id = brand.id,
        name = brand.name
    )
    /**
     * The user-vehicle model's photoURL fills defaultPicUrl, the same field the catalog mapper
     * fills from the listing's defaultPicUrl.
     */
    private fun mapVehicleModel(model: SelravelUserVehicleInterface.SelravelVehicleModel) = VehicleModel(
        id = model.id,
        name = model.name,
        defaultPicUrl = model.photoURL
    )
    /**
     * Used by both the user-vehicle and catalog paths; a null connectorTypeIds becomes
     * emptyList(), so for example null maps to [] while [3, 7] is kept as [3, 7].
     */
    private fun mapVehicleVariant(variant: SelravelVehicleVariant) = VehicleVariant(
        id = variant.id,
        name = variant.name,
        connectorTypeIds = variant.connectorTypeIds ?: emptyList()
    )
}
