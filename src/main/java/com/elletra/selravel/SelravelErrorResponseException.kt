/*
 * Turns a Selravel error response, made of an HTTP status and an optional parsed body, into a
 * typed ElletraException. The elletraException getter checks errorName first. If a code is
 * present, it hands off to the private code table. Otherwise it builds an UnknownElletraException
 * that carries the message, status and code as text. The status code is never used to pick a type;
 * it only appears in message text. Because elletraException is a getter, each read builds a new
 * exception instance.
 */
package com.elletra.selravel

import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.ElletraException
import com.elletra.utils.UnknownElletraException
import java.io.IOException

/**
 * A SelravelError where the body is what we need for processing
 */
class SelravelErrorResponseException(
    val statusCode: Int,
    val body: SelravelErrorBodyResponse?
) : SelravelError() {
    /**
     * The errorName check runs before any code lookup, so a body with errorName "invalid_grant"
     * and code 144 yields CredentialsIncorrectException, not InvalidEmailException. A null body
     * makes both safe calls null, which leads to the fallback below.
     */
    override val elletraException: ElletraException
        get() = when (body?.errorName) {
        "invalid_grant" -> ElletraException.Account.CredentialsIncorrectException()
        else -> body?.code?.let { getElletraExceptionByCode(body, statusCode) } ?: run {
            // This is reached when the body or its code is null. With a null body and status 500,
            // the message reads "Message: null; Status 500; Code: null;". The IOException has no
            // message and is attached only as the cause.
            UnknownElletraException(
                "Message: ${body?.message}; " +
                        "Status $statusCode; " +
                        "Code: ${body?.code};",
                IOException()
            )
        }
    }

    /**
     * Maps a non-null Selravel error code to a typed exception; several codes can share one type,
     * and unlisted codes become UnknownElletraException.
     */
    private fun getElletraExceptionByCode(
        body: SelravelErrorBodyResponse,
        statusCode: Int
    ) = when (body.code) {
        // Code 100 is still unknown, but its message puts the status first and names the Selravel
        // code and message, unlike the else branch.
        100 -> UnknownElletraException(
            "Status code $statusCode. " +
                    "Selravel Error code: ${body.code}, " +
                    "message: ${body.message}",
            IOException()
        )
        // Code 140 gives the same type as the "invalid_grant" errorName checked in the getter.
        140 -> ElletraException.Account.CredentialsIncorrectException()
        141,
        144,
        180 -> ElletraException.Account.InvalidEmailException()
        143 -> ElletraException.Account.WeakPasswordException()
        234 -> ElletraException.Account.TermsOfUsageNotAgreedException()
        270 -> ElletraException.PasswordReset.DailyResetLimitReachedException()
        274 -> ElletraException.PasswordReset.PasswordAlreadyUsedException()
        275 -> ElletraException.PasswordReset.PasswordsDoNotMatchException()
        330 -> ElletraException.PasswordReset.TokenExpiredException()
        173 -> ElletraException.Shop.OrderProcessingErrorException()
        175 -> ElletraException.Shop.ProductNotAvailableException()
        196,
        198 -> ElletraException.Shop.ProductQuantityIsInvalidException()
        159 -> ElletraException.ChargingKey.KeyBelongsToAFleetException()
        163 -> ElletraException.ChargingKey.KeyNotFoundUsingRfidException()
        195 -> ElletraException.ChargingKey.KeyBelongsToAnotherAccountException()
        380,
        382 -> ElletraException.ChargingKey.UnknownEvcoIdException()
        381 -> ElletraException.ChargingKey.KeyCurrentlyDisabledException()
        349 -> ElletraException.ChargingSession.StartStopException()
        235,
        251 -> ElletraException.Address.BillingAddressIsMissingException()
        262 -> ElletraException.Address.DeliveryAddressIsMissingException()
        // Each address field has its own group of codes, for example 221, 300 and 320 all give
        // InvalidFirstNameException. Adding a code to one group must not repeat it in another,
        // because when picks the first branch that matches.
        227,
        310,
        322 -> ElletraException.Address.InvalidCompanyNameException()
        216,
        225,
        307 -> ElletraException.Address.InvalidCountryException()
        221,
        300,
        320 -> ElletraException.Address.InvalidFirstNameException()
        222,
        301,
        321 -> ElletraException.Address.InvalidLastNameException()
        182,
        189,
        309 -> ElletraException.Address.InvalidPhoneException()
        223,
        302,
        323 -> ElletraException.Address.InvalidStreetNameException()
        228,
        304,
        324 -> ElletraException.Address.InvalidStreetNumberException()
        226,
        305,
        325 -> ElletraException.Address.InvalidZipCodeException()
        224,
        326 -> ElletraException.Address.InvalidCityException()
        271 -> ElletraException.Vehicle.InvalidYearException()
        272 -> ElletraException.Vehicle.InvalidPhotoException()
        273 -> ElletraException.Vehicle.InvalidVINException()
        // Both 350 and 351 report an already used VIN.
        350,
        351 -> ElletraException.Vehicle.VINAlreadyUsedException()
        352 -> ElletraException.Vehicle.VINDoesNotMatchBrandException()
        356 -> ElletraException.Image.ExtensionIsNotValidException()
        357 -> ElletraException.Image.TooBigException()
        233,
        308 -> ElletraException.Payment.MethodInvalidException()
        265,
        430 -> ElletraException.Payment.UserHasNoPaymentMethodException()
        405 -> ElletraException.RoutePlanning.BatteryInformationMissingException()
        395 -> ElletraException.RoutePlanning.CurrentlyUnavailableException()
        391 -> ElletraException.RoutePlanning.VehicleNotSupportedException()
        396 -> ElletraException.RoutePlanning.InvalidConnectorTypeException()
        // Codes 393 and 394 both mean the route could not be traced.
        393,
        394 -> ElletraException.RoutePlanning.RouteCouldNotBeTracedException()
        392 -> ElletraException.RoutePlanning.MissingWaypointsException()
        383 -> ElletraException.Subscription.AnotherSubscriptionIsActiveException()
        // Voucher failures use the 701–703 range: expired, already used and not found.
        701 -> ElletraException.Voucher.ExpiredException()
        702 -> ElletraException.Voucher.AlreadyUsedException()
        703 -> ElletraException.Voucher.NotFoundException()
        // Matches Selravel error code 404, not the HTTP status, which this when never inspects.
        404 -> EntityNotFoundException()
        else -> UnknownElletraException(
            "Message: ${body.message}; " +
                    "Status $statusCode; " +
                    "Code: ${body.code};",
            IOException()
        )
    }
}
