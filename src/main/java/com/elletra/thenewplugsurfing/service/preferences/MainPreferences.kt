package com.elletra.thenewplugsurfing.service.preferences

import android.content.Context
import h.a.a.c

class MainPreferences(context: Context): c(context) {
    /**
     * Returns "UserData", the same value FlagPreferences returns; keep keys distinct across both
     * classes.
     */
    override fun G(): String {
        return name
    }
    private val name = "UserData"

    /**
     * Identifier, Token and Email are read together by PreferencesManager.getUserCredentials.
     */
    var userIdentifier by P(key = "Identifier")

    var userToken by P(key = "Token")

    var userEvcoID by P(key = "AppEvcoID")

    var userEmail by P(key = "Email")

    var userPhone by P(key = "Phone")

    var userVIN by P(key = "VIN")

    var userFirstName by P(key = "FirstName")

    var userLastName by P(key = "LastName")

    var userStreetName by P(key = "StreetName")

    var userStreetNumber by P(key = "StreetNumber")

    var userCityName by P(key = "CityName")

    var userZIPCode by P(key = "ZipCode")

    var userCountryCode by P(key = "CountryCode")

    var userCompanyName by P(key = "CompanyName")

    var userVATNumber by P(key = "VatNumber")

    val userRunningSessions by S(key = "RunningChargingSessionRecords")

    var lastRateAppAlertShownDate by N(key = "RateAppAlertLastShownDate")
}
