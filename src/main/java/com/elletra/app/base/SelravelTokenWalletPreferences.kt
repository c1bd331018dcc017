/*
 * Persists Selravel OAuth client and user tokens as nullable string preferences in a Kotpref
 * model, serving as the app's TokenWallet. Save methods split each token into separate string
 * prefs and write expiration dates as ISO text. Load methods rebuild a token object only when
 * every pref it needs is present, and otherwise return null. The private token classes keep the
 * raw date text and parse it when the expiration is read. Load errors are logged to the analytics
 * logger and returned as null.
 */
package com.elletra.app.base

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.elletra.analytics.AnalyticsLogger
import com.elletra.selravel.oauth.AccessToken
import com.elletra.selravel.oauth.RefreshableToken
import com.elletra.selravel.oauth.TokenWallet
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException

class SelravelTokenWalletPreferences(
    context: Context,
    private val analyticsRepository: AnalyticsLogger
) : KotprefModel(context), TokenWallet {

    /**
     * Names the preference file that backs every delegated property below, so renaming it leaves
     * previously saved tokens unreadable.
     */
    override val kotprefName: String = "SelravelAPIData"

    /**
     * Each token part is stored as its own nullable string pref, and a pref that was never written
     * reads as null.
     */
    private var clientToken: String? by nullableStringPref()
    private var clientTokenExpirationDate: String? by nullableStringPref()

    private var userToken: String? by nullableStringPref()
    private var userRefreshToken: String? by nullableStringPref()
    private var userTokenExpirationDate: String? by nullableStringPref()

    override fun saveClientToken(clientToken: AccessToken) {
        this.clientToken = clientToken.token
        // OffsetDateTime.toString() writes ISO-8601 text, which OffsetDateTime.parse in
        // SelravelClientToken reads back.
        clientTokenExpirationDate = clientToken.expiresAt.toString()
    }

    override fun saveUserToken(userUserToken: RefreshableToken) {
        this.userToken = userUserToken.token
        userRefreshToken = userUserToken.refreshToken
        // Stored as ISO-8601 text so the getter in SelravelUserToken can parse it back with
        // OffsetDateTime.parse.
        userTokenExpirationDate = userUserToken.expirationDate.toString()
    }

    override fun loadClientToken(): AccessToken? {
        return try {
            val token = clientToken
            val expirationDate = clientTokenExpirationDate
            // Both prefs must be set: for example, a stored token with no stored expiration date
            // gives null rather than a partial token.
            if (token != null && expirationDate != null) SelravelClientToken(
                token,
                expirationDate
            ) else null
        } catch (e: DateTimeParseException) {
            // Errors are logged and turned into null, so callers treat an unreadable token the
            // same as a missing one.
            analyticsRepository.logError("Failure to get client token, bad date format", e)
            null
        } catch (e: Exception) {
            analyticsRepository.logError("Failure to get client token", e)
            null
        }
    }

    override fun loadUserToken(): RefreshableToken? {
        return try {
            val token = userToken
            val expirationDate = userTokenExpirationDate
            val refreshToken = userRefreshToken
            // A user token needs all three prefs, so a stored access token without a refresh token
            // yields null.
            if (token != null && expirationDate != null && refreshToken != null) SelravelUserToken(
                token,
                expirationDate,
                refreshToken
            ) else null
        } catch (e: DateTimeParseException) {
            analyticsRepository.logError("Failure to get user token, bad date format", e)
            null
        } catch (e: Exception) {
            analyticsRepository.logError("Failure to get user token", e)
            null
        }
    }

    /**
     * KotprefModel.clear() wipes every pref in this model, so client and user tokens are removed
     * together.
     */
    override fun clearTokens() = clear()

    // The stored date string is parsed only when the expiration date is read.
    private class SelravelUserToken(
        override val token: String,
        private val expirationDateText: String,
        override val refreshToken: String
    ) : RefreshableToken {
        // Parsing runs on every read, so a malformed stored date throws DateTimeParseException to
        // whoever reads expirationDate.
        override val expirationDate: OffsetDateTime
            get() = OffsetDateTime.parse(expirationDateText)
    }

    /**
     * As with SelravelUserToken, the stored date string is parsed only when the expiration is read.
     */
    private class SelravelClientToken(
        override val token: String,
        private val expirationDate: String
    ) : AccessToken {
        override val expiresAt: OffsetDateTime
            get() = OffsetDateTime.parse(expirationDate)
    }
}
