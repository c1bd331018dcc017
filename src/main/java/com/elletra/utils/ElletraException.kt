package com.elletra.utils

import java.io.IOException

/**
 * This exception is thrown when a problem occurs in any backend endpoint
 */
sealed class ElletraException(message: String) : IOException(message) {

    /**
     * IOException has no (message, cause) constructor in this form, so the cause is attached
     * through initCause after the primary constructor runs. initCause may be called at most once
     * on a throwable, and only when no cause was set before. Because the primary constructor
     * passes only a message, this secondary constructor is the single place a cause gets set, and
     * calling initCause again elsewhere on the same instance would throw IllegalStateException.
     */
    constructor(message: String, cause: Throwable) : this(message) {
        initCause(cause)
    }

    /**
     * Groups the account-related failures. Since ElletraException is sealed, subclasses can
     * only be declared in this package and module. A `when` over the nested types can therefore be
     * exhaustive once it also covers the top-level subclasses declared in sibling files. Adding a
     * new subclass anywhere makes such `when` expressions stop compiling until the new case is
     * handled.
     */
    object Account {
        /**
         * Thrown when the provided password or email are incorrect
         */
        class CredentialsIncorrectException : ElletraException(
            "Your email or password is incorrect." +
                    " Please check it and try again."
        )

        /**
         * Thrown when the provided email is not valid
         */
        class InvalidEmailException : ElletraException(
            "Provided email address is not valid or too" +
                    " long."
        )

        /**
         * thrown when the new user has not agreed to the terms of usage
         */
        class TermsOfUsageNotAgreedException : ElletraException("ToU or PP not agreed")

        /**
         * Thrown when a new password is not strong enough
         */
        class WeakPasswordException : ElletraException(
            "Password must have been at least 8 " +
                    "character one letter, one number, and one symbol"
        )
    }

    /**
     * Address validation failures, one type per field, so callers can point the user at the exact
     * input by type rather than by parsing the message. The messages are fixed strings. The city
     * limit of 20 characters is stated only in the text and enforced nowhere in this file.
     */
    object Address {
        /**
         * Thrown when the provided billing address is not valid
         */
        class BillingAddressIsMissingException : ElletraException("Billing address is not valid")

        /**
         * Thrown when the provided delivery address is not valid
         */
        class DeliveryAddressIsMissingException : ElletraException("Delivery address is not valid")

        /**
         * Thrown when the city provided in an address is invalid
         */
        class InvalidCityException : ElletraException(
            "City is not valid. City should have 20 " +
                    "characters or less"
        )

        /**
         * Thrown when the company name provided in an address is invalid
         */
        class InvalidCompanyNameException : ElletraException(
            "Company name is not valid. Company name may " +
                    "not be empty"
        )

        /**
         * Thrown when the country provided in an address is invalid
         */
        class InvalidCountryException : ElletraException(
            "Country is not valid. Country may not be empty"
        )

        /**
         * Thrown when the first name provided in an address is invalid
         */
        class InvalidFirstNameException : ElletraException(
            "First name is not valid. First " +
                    "name may not be empty"
        )

        /**
         * Thrown when the last name provided in an address is invalid
         */
        class InvalidLastNameException : ElletraException(
            "Last name is not valid. Last name may not be empty"
        )

        /**
         * Thrown when the phone number provided in an address is invalid
         */
        class InvalidPhoneException : ElletraException(
            "Phone is not valid. Phone number may not be empty"
        )

        /**
         * Thrown when the street name provided in an address is invalid
         */
        class InvalidStreetNameException : ElletraException(
            "Street is not valid. Street may not be " +
                    "empty"
        )

        /**
         * Thrown when the street number provided in an address is invalid
         */
        class InvalidStreetNumberException : ElletraException(
            "Street number is not valid. Street number " +
                    "may not be empty"
        )

        /**
         * Thrown when the zip code provided in an address is invalid
         */
        class InvalidZipCodeException : ElletraException(
            "Zip code is not valid. Zip code may not " +
                    "be empty"
        )
    }

    /**
     * Charging key failures. Several messages are short identifiers in place of sentences, so
     * callers showing text to users should map by type rather than display these messages
     * directly.
     */
    object ChargingKey {
        /**
         * Thrown when the charging key belongs to a fleet
         */
        class KeyBelongsToAFleetException : ElletraException(
            "Action could not be completed " +
                    "beacuse this key belongs to a fleet"
        )

        /**
         * Thrown when the charging key belongs to another account
         */
        class KeyBelongsToAnotherAccountException : ElletraException("RFID belongs to another user")

        /**
         * Thrown when the charging key is currently disabled
         */
        class KeyCurrentlyDisabledException : ElletraException("EVCOID locked")

        /**
         * Thrown when no charging key is found using the provided RFID
         */
        class KeyNotFoundUsingRfidException : ElletraException("RFID object with passed rfid not found")

        /**
         * Thrown when the charging key provided has an unknown evco id
         */
        class UnknownEvcoIdException : ElletraException("EVCOID unknown")
    }

    /**
     * A single type covers both start and stop, so callers cannot tell from the exception which of
     * the two operations failed and must track that themselves.
     */
    object ChargingSession {
        /**
         * Thrown when there is an evse error during start or stop of a charging session
         */
        class StartStopException : ElletraException("Evse Error")
    }

    /**
     * Image upload failures. No size limit or list of allowed extensions is encoded here, so the
     * rules behind these exceptions live with whatever throws them.
     */
    object Image {
        /**
         * Thrown when the image in question does not have a valid extension
         */
        class ExtensionIsNotValidException : ElletraException("Invalid Image Extension")

        /**
         * Thrown when the image is too big
         */
        class TooBigException : ElletraException("Image Is Too Big")
    }

    /**
     * Password reset failures. The message for TokenExpiredException covers both an unknown user
     * and an expired token, so the two cases cannot be told apart by this type.
     */
    object PasswordReset {
        /**
         * Thrown when the rate limit for resetting the password is reached
         */
        class DailyResetLimitReachedException : ElletraException("Today's limit has been reached")

        /**
         * Thrown when the password provided to be reset has been used previously
         */
        class PasswordAlreadyUsedException : ElletraException("This password has been already used")

        /**
         * Thrown when the password and password confirmation provided do not match
         */
        class PasswordsDoNotMatchException : ElletraException(
            "The new password does not match the " +
                    "password confirmation"
        )

        /**
         * Thrown when the reset token provided has expired
         */
        class TokenExpiredException : ElletraException("User not found or reset token has expired")
    }

    /**
     * Payment failures. Every subclass also inherits from IOException, so a generic IOException
     * handler around network calls will catch these domain errors too unless a more specific catch
     * comes first.
     */
    object Payment {
        /**
         * Thrown when provided payment method is not valid
         */
        class MethodInvalidException : ElletraException("Payment method is not valid")

        /**
         * Thrown when the user has no payment method
         */
        class UserHasNoPaymentMethodException : ElletraException(
            "Payment is needed in order to do " +
                    "this action"
        )
    }

    /**
     * Route planning failures. MissingWaypointsException implies a request needs at least 2
     * waypoints, which is only the message text. Nothing in this file validates the count.
     */
    object RoutePlanning {
        /**
         * Thrown when the battery percentage of the selected vehicle is missing or incorrect
         */
        class BatteryInformationMissingException : ElletraException(
            "Battery percentage is incorrect or " +
                    "missing"
        )

        /**
         * Thrown when the route planning service is unavailable at the moment
         */
        class CurrentlyUnavailableException : ElletraException("Route planning service error")

        /**
         * Thrown when connector type provided is invalid
         */
        class InvalidConnectorTypeException : ElletraException("Invalid connector type")

        /**
         * Thrown when the route planning request is missing a waypoint
         */
        class MissingWaypointsException : ElletraException(
            "Route planning request needs at least " +
                    "2 waypoints"
        )

        /**
         * Thrown when a valid route could not be calculated
         */
        class RouteCouldNotBeTracedException : ElletraException("No valid route could be calculated")

        /**
         * Thrown when the vehicle variant selected is not supported for route planning yet
         */
        class VehicleNotSupportedException : ElletraException(
            "Vehicle variant not supported for " +
                    "route planning yet"
        )
    }

    /**
     * Shop order failures. ProductNotAvailableException carries a message about the order item
     * type, so go by the class name rather than the text.
     */
    object Shop {
        /**
         * Thrown when there is an error while processing the charging key order
         */
        class OrderProcessingErrorException : ElletraException("Error in processing charging key order")

        /**
         * Thrown when the product is unavailable
         */
        class ProductNotAvailableException : ElletraException("Not valid order item type")

        /**
         * Thrown when the product quantity is invalid
         */
        class ProductQuantityIsInvalidException : ElletraException("Product quantity is invalid")
    }

    /**
     * Only one subscription case exists here. A new subscription error must be added as a nested
     * class inside this sealed hierarchy to stay catchable as ElletraException.
     */
    object Subscription {
        /**
         * Thrown when a user already has a subscription
         */
        class AnotherSubscriptionIsActiveException : ElletraException(
            "User already has an active " +
                    "subscription"
        )
    }

    /**
     * Vehicle data failures, with one type per invalid field and separate types for VIN conflicts.
     */
    object Vehicle {
        /**
         * Thrown when the vehicle photo is invalid
         */
        class InvalidPhotoException : ElletraException("Invalid vehicle photo")

        /**
         * Thrown when the provided VIN is invalid
         */
        class InvalidVINException : ElletraException("Invalid VIN")

        /**
         * Thrown when the provided year of the vehicle is invalid
         */
        class InvalidYearException : ElletraException("Invalid year")

        /**
         * Thrown when a vin has been assigned to another car or user
         */
        class VINAlreadyUsedException : ElletraException("VIN assigned to another car or user")

        /**
         * Thrown when the provided VIN does not match the expected type of the vehicle
         */
        class VINDoesNotMatchBrandException : ElletraException("VIN does not match the needed brand")
    }

    /**
     * Voucher redemption failures. Each is a distinct type so that handlers can branch per
     * outcome.
     */
    object Voucher {
        /**
         * Thrown when the provided voucher is already used
         */
        class AlreadyUsedException : ElletraException("Voucher already used")

        /**
         * Thrown when the provided voucher is expired
         */
        class ExpiredException : ElletraException("Voucher expired")

        /**
         * Thrown when the provided voucher code is not found
         */
        class NotFoundException : ElletraException("Voucher code not found")
    }
}
