/*
 * Declares a Retrofit service with two suspend POST calls, one asking for a password reset by
 * email and one registering a user, plus the request and token DTOs. Each DTO carries Moshi's
 * JsonClass marker and is read and written by its own JsonAdapter class, which maps Kotlin
 * property names to the JSON names given in the Json annotations.
 */
package com.elletra.selravel.repository.authentication

import com.elletra.selravel.ClientConnectionPreset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@ClientConnectionPreset
interface UserCredentialsManipulationInterface {
	@POST("users/password/reset")
	suspend fun requestPasswordReset(@Body parameters: RequestResetParametersDTO): Response<Unit>

	@POST("users")
	suspend fun register(@Body parameters: RegisterUserParametersDTO): Response<Unit>

	@JsonClass(generateAdapter = true)
	data class PasswordResetTokenDTO(@Json(name = "email") val email: String)

	@JsonClass(generateAdapter = true)
	data class RequestResetParametersDTO(@Json(name = "email") val email: String)

	@JsonClass(generateAdapter = true)
	data class ChangePasswordUsingTokenParametersDTO(
		@Json(name = "token") val token: String,
		@Json(name = "password") val password: String,
		// Serialized under the JSON name "confirmPassword"
		@Json(name = "confirmPassword") val passwordConfirmation: String
	)

	@JsonClass(generateAdapter = true)
	data class RegisterUserParametersDTO(
		@Json(name = "email") val email: String,
		@Json(name = "password") val password: String,
		@Json(name = "locale") val locale: String,
		@Json(name = "receiveNewsletters") val receiveNewsletters: Boolean,
		@Json(name = "oemDataSharing") val oemDataSharing: Boolean,
		@Json(name = "fleetSignupId") val fleetSignupId: String? = null
	)
}
