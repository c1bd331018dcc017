/*
 * Keeps the user's identifier, token, contact, address and billing details as nullable strings in
 * the UserData preferences file. It also holds a set of running charging session records and a
 * long value for when the rate-app alert was last shown.
 */
package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class MainPreferences(context: Context): KotprefModel(context) {
    override val kotprefName: String
        get() = name
    private val name = "UserData"

    /**
     * Each nullable string reads as null until written; PreferencesManager returns the identifier,
     * token and email as UserCredentials.
     */
    var userIdentifier by nullableStringPref(key = "Identifier")

    var userToken by nullableStringPref(key = "Token")

    var userEvcoID by nullableStringPref(key = "AppEvcoID")

    var userEmail by nullableStringPref(key = "Email")

    var userPhone by nullableStringPref(key = "Phone")

    var userVIN by nullableStringPref(key = "VIN")

    var userFirstName by nullableStringPref(key = "FirstName")

    var userLastName by nullableStringPref(key = "LastName")

    var userStreetName by nullableStringPref(key = "StreetName")

    var userStreetNumber by nullableStringPref(key = "StreetNumber")

    var userCityName by nullableStringPref(key = "CityName")

    var userZIPCode by nullableStringPref(key = "ZipCode")

    var userCountryCode by nullableStringPref(key = "CountryCode")

    var userCompanyName by nullableStringPref(key = "CompanyName")

    var userVATNumber by nullableStringPref(key = "VatNumber")

    /**
     * A read-only property over a mutable string set, so entries are changed through the set
     * itself, not by reassignment.
     */
    val userRunningSessions by stringSetPref(key = "RunningChargingSessionRecords")

    /**
     * Reads as 0 until a value is stored.
     */
    var lastRateAppAlertShownDate by longPref(key = "RateAppAlertLastShownDate")
}
