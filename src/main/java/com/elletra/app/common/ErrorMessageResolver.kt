/*
 * Turns ElletraException instances into localized text for display. ErrorMessageResolver meets the
 * ErrorMessageFormatter contract in two steps. First, a type-based when picks a string resource id
 * from the exception's class. Then the Android Context it was built with looks that id up. Only
 * the exception's type matters, and its message, cause and fields are never read, so two instances
 * of one type give the same text for a given locale. Several types share one resource, and the
 * branches are grouped by the nested families of ElletraException.
 */
package com.elletra.app.common

import android.content.Context
import com.elletra.utils.ClientIsNotAuthenticatedException
import com.elletra.utils.EntityNotFoundException
import com.elletra.utils.ErrorMessageFormatter
import com.elletra.utils.NetworkConnectionFailureException
import com.elletra.utils.ElletraException
import com.elletra.utils.ElletraException.Account.CredentialsIncorrectException
import com.elletra.utils.ElletraException.Account.InvalidEmailException
import com.elletra.utils.ElletraException.Account.TermsOfUsageNotAgreedException
import com.elletra.utils.ElletraException.Account.WeakPasswordException
import com.elletra.utils.ElletraException.Address.BillingAddressIsMissingException
import com.elletra.utils.ElletraException.Address.DeliveryAddressIsMissingException
import com.elletra.utils.ElletraException.Address.InvalidCityException
import com.elletra.utils.ElletraException.Address.InvalidCompanyNameException
import com.elletra.utils.ElletraException.Address.InvalidCountryException
import com.elletra.utils.ElletraException.Address.InvalidFirstNameException
import com.elletra.utils.ElletraException.Address.InvalidLastNameException
import com.elletra.utils.ElletraException.Address.InvalidPhoneException
import com.elletra.utils.ElletraException.Address.InvalidStreetNameException
import com.elletra.utils.ElletraException.Address.InvalidStreetNumberException
import com.elletra.utils.ElletraException.Address.InvalidZipCodeException
import com.elletra.utils.ElletraException.ChargingKey.KeyBelongsToAFleetException
import com.elletra.utils.ElletraException.ChargingKey.KeyBelongsToAnotherAccountException
import com.elletra.utils.ElletraException.ChargingKey.KeyCurrentlyDisabledException
import com.elletra.utils.ElletraException.ChargingKey.KeyNotFoundUsingRfidException
import com.elletra.utils.ElletraException.ChargingKey.UnknownEvcoIdException
import com.elletra.utils.ElletraException.ChargingSession.StartStopException
import com.elletra.utils.ElletraException.Image.ExtensionIsNotValidException
import com.elletra.utils.ElletraException.Image.TooBigException
import com.elletra.utils.ElletraException.PasswordReset.DailyResetLimitReachedException
import com.elletra.utils.ElletraException.PasswordReset.PasswordAlreadyUsedException
import com.elletra.utils.ElletraException.PasswordReset.PasswordsDoNotMatchException
import com.elletra.utils.ElletraException.PasswordReset.TokenExpiredException
import com.elletra.utils.ElletraException.Payment.MethodInvalidException
import com.elletra.utils.ElletraException.Payment.UserHasNoPaymentMethodException
import com.elletra.utils.ElletraException.RoutePlanning.BatteryInformationMissingException
import com.elletra.utils.ElletraException.RoutePlanning.CurrentlyUnavailableException
import com.elletra.utils.ElletraException.RoutePlanning.InvalidConnectorTypeException
import com.elletra.utils.ElletraException.RoutePlanning.MissingWaypointsException
import com.elletra.utils.ElletraException.RoutePlanning.RouteCouldNotBeTracedException
import com.elletra.utils.ElletraException.RoutePlanning.VehicleNotSupportedException
import com.elletra.utils.ElletraException.Shop.OrderProcessingErrorException
import com.elletra.utils.ElletraException.Shop.ProductNotAvailableException
import com.elletra.utils.ElletraException.Shop.ProductQuantityIsInvalidException
import com.elletra.utils.ElletraException.Subscription.AnotherSubscriptionIsActiveException
import com.elletra.utils.ElletraException.Vehicle.InvalidPhotoException
import com.elletra.utils.ElletraException.Vehicle.InvalidVINException
import com.elletra.utils.ElletraException.Vehicle.InvalidYearException
import com.elletra.utils.ElletraException.Vehicle.VINAlreadyUsedException
import com.elletra.utils.ElletraException.Vehicle.VINDoesNotMatchBrandException
import com.elletra.utils.ElletraException.Voucher.AlreadyUsedException
import com.elletra.utils.ElletraException.Voucher.ExpiredException
import com.elletra.utils.ElletraException.Voucher.NotFoundException
import com.elletra.utils.UnknownElletraException
import com.elletra.utils.UserIsNotAuthenticatedException
import com.xitaso.elletra.R

/**
 * The Context is used only for string lookup, so the returned text follows that Context's
 * resources and locale when formatError runs, not when the resolver is built. It keeps no other
 * state, so one instance can serve any number of calls.
 */
class ErrorMessageResolver(
    private val context: Context
) : ErrorMessageFormatter {

    /**
     * The when has no else branch, so it compiles only while it covers every ElletraException
     * subtype. Adding a subtype without a branch here breaks the build.
     */
    override fun formatError(elletraException: ElletraException): String {
        // Branches are tested top to bottom and the first matching is-check wins. If one listed
        // type extends another, the subtype must stay above its parent, or its message is never
        // reached. EntityNotFoundException sits last, below the voucher NotFoundException, which
        // matters if one derives from the other. UnknownElletraException and
        // ClientIsNotAuthenticatedException both yield the generic server error, so the text alone
        // cannot tell them apart. Some ids are named after other areas: the Shop failures use the
        // charging-key ordering strings, and KeyNotFoundUsingRfidException uses the NFC tag
        // resource. ProductQuantityIsInvalidException maps to the quantity_too_high resource
        // whatever the invalid value was. BatteryInformationMissingException comes from
        // RoutePlanning but has its own battery resource, listed apart from the other
        // route-planning branches. When adding a type, add its resource and its branch together.
        val resourceId = when (elletraException) {
            is UnknownElletraException,
            is ClientIsNotAuthenticatedException -> R.string.error_unknown_server_error
            is UserIsNotAuthenticatedException -> R.string.label_authentication_required
            is NetworkConnectionFailureException -> R.string.error_lack_internet_connection

            is CredentialsIncorrectException -> R.string.error_account_credentials_incorrect
            is InvalidEmailException -> R.string.error_account_email_invalid
            is WeakPasswordException -> R.string.error_account_password_weak
            is TermsOfUsageNotAgreedException -> R.string.error_terms_policy_validation

            is BillingAddressIsMissingException -> R.string.error_address_billing_is_invalid
            is DeliveryAddressIsMissingException -> R.string.error_address_delivery_is_invalid
            is InvalidCompanyNameException -> R.string.error_address_company_is_invalid
            is InvalidCountryException -> R.string.error_address_country_is_invalid
            is InvalidFirstNameException -> R.string.error_address_first_name_is_invalid
            is InvalidLastNameException -> R.string.error_address_last_name_is_invalid
            is InvalidPhoneException -> R.string.error_address_phone_is_invalid
            is InvalidStreetNameException -> R.string.error_address_street_is_invalid
            is InvalidStreetNumberException -> R.string.error_address_street_number_is_invalid
            is InvalidZipCodeException -> R.string.error_address_zip_is_invalid
            is InvalidCityException -> R.string.error_address_city_is_invalid

            is KeyBelongsToAFleetException -> R.string.error_charging_key_belongs_to_fleet
            is KeyNotFoundUsingRfidException -> R.string.error_charging_key_nfc_tag_not_found
            is KeyBelongsToAnotherAccountException -> R.string.error_charging_key_belongs_to_another_account
            is UnknownEvcoIdException -> R.string.error_charging_key_evcoid_unknown
            is KeyCurrentlyDisabledException -> R.string.error_charging_key_locked

            is StartStopException -> R.string.error_charging_station_session_start_stop

            is ExtensionIsNotValidException -> R.string.error_image_extension_is_not_valid
            is TooBigException -> R.string.error_image_is_too_big

            is DailyResetLimitReachedException -> R.string.error_account_password_reset_daily_limit_reached
            is PasswordAlreadyUsedException -> R.string.error_account_password_was_used_before
            is PasswordsDoNotMatchException -> R.string.error_account_passwords_dont_match
            is TokenExpiredException -> R.string.error_account_password_reset_token_expired

            is MethodInvalidException -> R.string.error_payment_method_invalid
            is UserHasNoPaymentMethodException -> R.string.error_payment_method_needed_but_inexistent

            is BatteryInformationMissingException -> R.string.error_battery_information_missing

            is CurrentlyUnavailableException -> R.string.error_route_planning_service_error
            is VehicleNotSupportedException -> R.string.error_route_planning_vehicle_not_supported
            is InvalidConnectorTypeException -> R.string.error_route_planning_connector_type_not_provided
            is RouteCouldNotBeTracedException -> R.string.error_route_planning_no_valid_route_could_be_traced
            is MissingWaypointsException -> R.string.error_route_planning_missing_waypoints

            is OrderProcessingErrorException -> R.string.error_charging_key_ordering_processing_error
            is ProductNotAvailableException -> R.string.error_charging_key_ordering_product_no_longer_available
            is ProductQuantityIsInvalidException -> R.string.error_charging_key_ordering_product_quantity_too_high

            is AnotherSubscriptionIsActiveException -> R.string.error_subscription_another_active

            is InvalidYearException -> R.string.error_vehicle_invalid_year
            is InvalidPhotoException -> R.string.error_vehicle_invalid_photo
            is InvalidVINException -> R.string.error_vehicle_invalid_vin
            is VINAlreadyUsedException -> R.string.error_vehicle_vin_already_used_another_account
            is VINDoesNotMatchBrandException -> R.string.error_vehicle_vin_does_not_correspond_brand

            is ExpiredException -> R.string.error_voucher_expired
            is AlreadyUsedException -> R.string.error_voucher_already_used
            is NotFoundException -> R.string.error_voucher_not_found
            is EntityNotFoundException -> R.string.error_generic_not_found
        }

        // getString with only an id applies no format arguments, so a resource containing a
        // placeholder such as %s would be shown with it unfilled. Every branch above yields an id,
        // so resourceId is always set when this runs.
        return context.getString(resourceId)
    }
}
