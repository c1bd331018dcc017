/*
 * Defines the closed set of analytics events the app can report, each identified by a fixed
 * trackKey string that loggers send as the event name. Every event extends one of two abstract
 * branches: SimpleEvent carries only the key, while ParameterizedEvent adds a map of string
 * parameters built from its constructor values. AnalyticsRepository.logEvent picks its sending
 * path by branch, so a new event must extend SimpleEvent, ParameterizedEvent or PaymentMethodEvent
 * to be handled. None of the events are data classes, so two instances with equal values are not
 * equal.
 */
package com.elletra.analytics

/**
 * Sealed, so direct subclasses are limited to this package and module; here the only direct
 * subclasses are SimpleEvent and ParameterizedEvent, which keeps the two-branch when in
 * AnalyticsRepository.logEvent exhaustive. trackKey is the exact name sent to the analytics
 * services, not derived from the class name.
 */
sealed class AnalyticsEvent(
    val trackKey: String
) {

    /**
     * Events sent with no parameters; subclasses take no constructor values, so each instance
     * differs only by its type and key.
     */
    abstract class SimpleEvent(trackKey: String) : AnalyticsEvent(trackKey)

    /**
     * Events whose values travel alongside the key; AnalyticsRepository passes this map to Flurry
     * and copies each entry into a Bundle for Firebase.
     */
    abstract class ParameterizedEvent(trackKey: String) : AnalyticsEvent(trackKey) {
        /**
         * Keys and values must already be strings, so subclasses convert numbers, booleans and
         * enums to text before placing them here.
         */
        abstract val parameters: Map<String, String>
    }


    // [Start of events section] ----------------------------------------------------------------//

    /*
        App Wide Screens
     */

    class StartScreenShown : SimpleEvent("Start_Screen_Shown")

    class StartChargingScreenShown : SimpleEvent("Start_Charging_Screen_Shown")

    class StartedRemoteChargeSession : SimpleEvent("Started_Remote_Charge_Session")

    /*
        Start Screen
     */

    class LoginShown : SimpleEvent("Login_Shown")

    class ResetPasswordShown : SimpleEvent("Reset_Password_Shown")

    class PasswordRecoverySent : SimpleEvent("Password_Recovery_Sent")

    /*
        Search Screen
     */

    class SearchShown : SimpleEvent("Search_Shown")

    /*
        Map Screen
     */

    class MapFilterShown : SimpleEvent("Map_Filter_Shown")

    class MapStationsShown : SimpleEvent("Map_Stations_Shown")

    /*
        Car Settings Screen
     */

    class CarSettingsShown : SimpleEvent("Car_Settings_Shown")

    /*
        Favourite Screen
     */

    class FavouriteShown : SimpleEvent("Favourite_Shown")

    /*
        Account Screen
     */

    class AccountTabShown : SimpleEvent("Account_Tab_Shown")

    /*
        Route Planning Screen
     */

    class RoutePlanningShown : SimpleEvent("Route_Planning_Shown")

    /*
        Account Details Screen
     */

    class AccountDetailsShown : SimpleEvent("Account_Details_Shown")

    class NameEditionShown : SimpleEvent("Name_Edition_Shown")

    class ChangePasswordShown : SimpleEvent("Change_Password_Shown")

    /*
        Billing Address Screen
     */

    class BillingAddressEditionShown : SimpleEvent("Billing_Address_Edition_Shown")

    /*
        Delivery Address Screen
     */

    class DeliveryAddressEditionShown : SimpleEvent("Delivery_Address_Edition_Shown")

    /*
        Activity Screen
     */

    class ActivityShown : SimpleEvent("Activity_Shown")

    class BillsShown : SimpleEvent("Bills_Shown")

    /*
        Payment Screen
     */

    class PaymentShown : SimpleEvent("Payment_Shown")

    /*
        Vouchers Screen
     */

    class VouchersShown : SimpleEvent("Vouchers_Shown")

    /*
        Charging Key Screen
     */

    class ChargingKeyScreenShown : SimpleEvent("Charging_Key_Screen_Shown")

    /*
        Charging Station List Screen
     */

    class ChargingStationListScreenShown : SimpleEvent("Charging_Station_List_Screen_Shown")

    /*
        Terms of Use Screen
     */

    class TermsOfUseShown : SimpleEvent("Terms_Of_Use_Shown")

    /*
        Privacy Policy Screen
     */

    class PrivacyPolicyShown : SimpleEvent("Privacy_Policy_Shown")

    /*
        Feedback Screen
     */

    class FeedbackScreenShown : SimpleEvent("Feedback_Screen_Shown")

    /*
        Chat Service Centre Screen
     */

    class ChatServiceCentreShown : SimpleEvent("Chat_Service_Centre_Shown")

    /*
        Faq Screen
     */

    class FaqShown : SimpleEvent("FAQ_Shown")

    class LogoutPressed : SimpleEvent("Logout_Pressed")

    /*
        Charging Station Screen
     */

    class ChargingChargingStationScreenShown : SimpleEvent("Charging_Station_Screen_Shown")

    class StationPhotoPressed : SimpleEvent("Station_Photo_Pressed")

    class StationHotlinePressed : SimpleEvent("Station_Hotline_Pressed")

    /*
        Station Review Screen
     */

    class StationReviewScreenShown : SimpleEvent("Screen_Shown_Station_Review")

    /**
     * Its key begins with Screen_Shown rather than ending with Shown, like
     * StationReviewScreenShown above; renaming the class leaves the sent key unchanged, while
     * changing the string sends the event under a different name.
     */
    class StationProblemReportScreenShown : SimpleEvent("Screen_Shown_Station_Problem_Report")

    class StationProblemReportSent : SimpleEvent("Station_Problem_Report_Sent")

    class StationOperatorPressed : SimpleEvent("Station_Operator_Pressed")

    class StationSharePressed : SimpleEvent("Station_Share_Pressed")

    /*
        Onboarding
     */

    class OnboardingConcluded : SimpleEvent("Onboarding_Concluded")

    class OnboardingSkipped : SimpleEvent("Onboarding_Skipped")

    /*
        Favorites
     */

    class AddToFavoritePressed : SimpleEvent("Add_To_Favorite_Pressed")

    class RemoveFromFavoritesPressed : SimpleEvent("Remove_From_Favorites_Pressed")

    /*
        Feedback
     */

    class FeedbackSent : SimpleEvent("Feedback_Sent")

    /*
        QR Code Scanner
     */
    class QrCodeScannedValid : SimpleEvent("QR_Code_Scanned_Valid")

    /*
        Billing Detals & Delivery Details Screen
     */
    class AccountBillingDetailsSaved : SimpleEvent("Account_Billing_Details_Saved")

    class AccountDeliveryDetailsSaved : SimpleEvent("Account_Delivery_Details_Saved")

    /*
        Key Screen
     */
    class ChargingKeyAdded : SimpleEvent("Charging_Key_Added")

    class ChargingKeyScanned : SimpleEvent("Charging_Key_Scanned")

    class ChargingKeyLocked : SimpleEvent("Charging_Key_Locked")

    class ChargingKeyUnlocked : SimpleEvent("Charging_Key_Unlocked")

    /*
        Shopping
     */
    class ShoppingScreenShown : SimpleEvent("Shopping_Screen_Shown")

    class UpdatedProfilePicture : SimpleEvent("Updated_Profile_Picture")

    /**
     * Reports one item added in the shopping flow; the id is sent unchanged as the single
     * orderItemId parameter.
     */
    class ShoppingAddOrderItem(
        private val orderItemId: String
    ) : ParameterizedEvent("Shopping_Add_Order_Item") {
        // A getter, so a new one-entry map is built on every read; an id of abc-1 yields
        // orderItemId=abc-1.
        override val parameters: Map<String, String>
            get() = mapOf("orderItemId" to orderItemId)
    }

    class ShoppingRemoveOrderItem(
        private val orderItemId: String
    ) : ParameterizedEvent("Shopping_Remove_Order_Item") {
        override val parameters: Map<String, String>
            get() = mapOf("orderItemId" to orderItemId)
    }

    /**
     * Keys in this step group keep a lowercase to, so their case differs from keys such as
     * Shopping_Add_Order_Item.
     */
    class ShoppingAdvanceToAddressStep : SimpleEvent("Shopping_Advance_to_Address_Step")

    class ShoppingAdvanceToAddressStepFailure :
        SimpleEvent("Shopping_Advance_to_Address_Step_Failure")

    class ShoppingAdvanceToConfirmationStep :
        SimpleEvent("Shopping_Advance_to_Confirmation_Step")

    class ShoppingAdvanceToConfirmationStepFailure :
        SimpleEvent("Shopping_Advance_to_Confirmation_Step_Failure")

    class ShoppingOrderConfirmed : SimpleEvent("Shopping_Order_Confirmed")

    class ShoppingOrderConfirmationFailure :
        SimpleEvent("Shopping_Order_Confirmation_Failure")

    /*
        Station Rating
     */
    class StationRatePositive(
        private val rating: Int,
        private val hasComments: Boolean
    ) : ParameterizedEvent("Station_Rate_Positive") {
        /**
         * Both values become text: StationRatePositive(4, true) yields rating=4 and
         * hasComments=true. No range is checked, so any Int, negative included, is sent as its
         * decimal string.
         */
        override val parameters: Map<String, String>
            get() = mapOf(
                "rating" to rating.toString(),
                "hasComments" to hasComments.toString()
            )
    }

    /*
        Subscription plans
     */
    class SubscriptionDetailsShown(
        private val planId: Long
    ) : ParameterizedEvent("Subscription_Details_Shown") {
        /**
         * The Long id is sent as its decimal string, so planId 42 becomes planId=42; the two plan
         * events below build the same map under their own keys.
         */
        override val parameters: Map<String, String>
            get() = mapOf("planId" to planId.toString())
    }

    class StationSubscriptionPromoPressed(
        private val planId: Long
    ) : ParameterizedEvent("Station_Subscription_Promo_Pressed") {
        override val parameters: Map<String, String>
            get() = mapOf("planId" to planId.toString())
    }

    class SubscribedToPlan(
        private val planId: Long
    ) : ParameterizedEvent("Subscribed_To_Plan") {
        override val parameters: Map<String, String>
            get() = mapOf("planId" to planId.toString())
    }


    /*
        Charging Key Activation
     */
    class ChargingKeyActivationShown(
        private val method: ActivationMethod
    ) : ParameterizedEvent("Charging_Key_Activation_Shown") {

        /**
         * methodName, not the constant name, is what is sent, so MANUALLY_TYPING is reported as
         * Manually_Typing.
         */
        enum class ActivationMethod(val methodName: String) {
            SCANNING("Scanning"),
            MANUALLY_TYPING("Manually_Typing")
        }

        override val parameters: Map<String, String>
            get() = mapOf("method" to method.methodName)
    }

    /*
        German Flatrate Popup
     */
    class DismissedGermanFlatratePopup(
        private val viaLearnMore: Boolean
    ) : ParameterizedEvent("Dismissed_German_Flatrate_Popup") {
        /**
         * The Boolean is sent as the text true or false, telling how the popup was closed.
         */
        override val parameters: Map<String, String>
            get() = mapOf("viaLearnMore" to viaLearnMore.toString())
    }

    /*
        Stop Charging pressed
     */

    class StopChargingPressed(
        private val screen: StopChargingScreen
    ) : ParameterizedEvent("Stop_Charging_Pressed") {

        /**
         * screenName is the sent value, so ONGOING_SESSION_SCREEN is reported as Ongoing_Session.
         */
        enum class StopChargingScreen(val screenName: String) {
            ONGOING_SESSION_SCREEN("Ongoing_Session"),
            SESSIONS_AT_STATION_LIST("Sessions_At_Station")
        }

        override val parameters: Map<String, String>
            get() = mapOf("screen" to screen.screenName)
    }


    /*
        Payment Methods Screen
     */

    abstract class PaymentMethodEvent(
        trackKey: String,
        private val paymentMethodName: String
    ) : ParameterizedEvent(trackKey) {

        /**
         * This parameter is named Payment_Type, unlike the camel-case names elsewhere; every
         * subclass shares it, so only the key and the given name vary between events.
         */
        override val parameters: Map<String, String>
            get() = mapOf("Payment_Type" to paymentMethodName)
    }

    /**
     * Passes its own key up to PaymentMethodEvent; PaymentMethodRemoved("Card") sends
     * Payment_Method_Removed with Payment_Type=Card.
     */
    class PaymentMethodRemoved(
        paymentMethodName: String
    ) : PaymentMethodEvent("Payment_Method_Removed", paymentMethodName)
// [End of events section] ----------------------------------------------------------------------//

}
