/*
 * Declares the Retrofit HTTP calls for the signed-in user's vehicles, and the Moshi JSON shapes
 * they send and receive. addVehicle and updateVehicle send a SelravelUserVehicleParameter whose
 * variant is a bare id. getVehicles returns SelravelUserVehicle records whose variant, model and
 * brand are nested objects. addVehicle replies with only the new vehicle id, which is the id the
 * photo, update and delete calls take in their path. Every call suspends and returns a Retrofit
 * Response, so HTTP error statuses come back for the caller to check instead of being thrown.
 */
package com.elletra.selravel.repository.vehicle

import com.elletra.selravel.UserConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@UserConnectionPreset
interface SelravelUserVehicleInterface {

	/**
	 * The photo is sent as a base64 string inside a JSON body under the key "photo", not as a
	 * multipart upload.
	 */
	@JsonClass(generateAdapter = true)
	data class VehiclePhotoParam(
			@Json(name = "photo") val base64Photo: String
	)

	/**
	 * Only vehicle_id is read from the add reply, and any other keys are ignored.
	 */
	@JsonClass(generateAdapter = true)	
	data class SelravelVehicleIdResponse(
		@Json(name = "vehicle_id")
		val vehicleId: Long
	)

	/**
	 * Add and update share this body. variantId goes out under "variant" as a plain number, the
	 * same key that SelravelUserVehicle reads as a nested object.
	 */
	@JsonClass(generateAdapter = true)
	data class SelravelUserVehicleParameter(

			@Json(name = "variant")
			val variantId: Long,

			@Json(name = "vin")
			val vin: String?,

			@Json(name = "year")
			val year: Int?,

			@Json(name = "nickname")
			val nickname: String?,

			@Json(name = "color")
			val color: String?
	)


	/**
	 * Paths are relative and resolve against the Retrofit base URL, and vehicleId fills the
	 * {vehicleId} segment.
	 */
	@PUT("me/vehicles/{vehicleId}")
	suspend fun updateVehicle(
			@Path("vehicleId") vehicleId: Long,
			@Body parameter: SelravelUserVehicleParameter
	) : Response<Unit>

	// region uploadvehiclephoto

	/**
	 * Upload vehicle photo
	 *
	 * @param vehicleId
	 */
	@POST("me/vehicles/{vehicleId}/photo")
	suspend fun uploadVehiclePhoto(
			@Path("vehicleId") vehicleId: Long,
			@Body vehiclePhoto: VehiclePhotoParam
	) : Response<Unit>
	
	
	
	// region addvehicle

	/**
	 * Add vehicle
	 *
	 * @return [com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelVehicleIdResponse]
	 */
	@POST("me/vehicles")
	suspend fun addVehicle(
			@Body parameter: SelravelUserVehicleParameter
	) : Response<SelravelVehicleIdResponse>

	// endregion

	// region deletevehicle

	/**
	 * Delete vehicle.
	 *
	 * @param vehicleId
	 */
	@DELETE("me/vehicles/{vehicleId}")
	suspend fun deleteVehicle(
			@Path("vehicleId") vehicleId: Long
	) : Response<Unit>

	// endregion

	// region getvehicles

	/**
	 * Get the user's vehicles.
	 *
	 * @return [kotlin.collections.List<com.elletra.selravel.repository.vehicle.SelravelUserVehicleInterface.SelravelUserVehicle>]
	 */
	@GET("me/vehicles")
	suspend fun getVehicles(

	) : Response<List<SelravelUserVehicle>>

	// endregion


	@JsonClass(generateAdapter = true)
	data class SelravelUserVehicle(
			@Json(name = "id")
			val id: Long,
			@Json(name = "variant")
			val variant: SelravelVehicleVariant,

			@Json(name = "model")
			val model: SelravelVehicleModel,

			@Json(name = "brand")
			val brand: SelravelVehicleBrand,

			@Json(name = "vin")
			val vin: String?,

			@Json(name = "year")
			val year: Int?,

			@Json(name = "nickname")
			val nickname: String?,

			@Json(name = "photoUrl")
			val photoURL: String?,

			@Json(name = "color")
			val color: String?

	)

	/**
	 * Nested in SelravelUserVehicle; both id and name must be present and non-null or decoding the
	 * whole vehicle fails.
	 */
	@JsonClass(generateAdapter = true)
	data class SelravelVehicleBrand(
			@Json(name = "id")
			val id: Long,
			@Json(name = "name")
			val name: String
	)

	/**
	 * Unlike the brand, the model's photoUrl may be null or absent without failing the vehicle
	 * decode.
	 */
	@JsonClass(generateAdapter = true)
	data class SelravelVehicleModel(
			@Json(name = "id")
			val id: Long,
			@Json(name = "name")
			val name: String,

			@Json(name = "photoUrl")
			val photoURL: String?

	)
}
