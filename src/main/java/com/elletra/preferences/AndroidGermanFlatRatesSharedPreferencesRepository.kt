/*
 * Stores, in its own preference file, whether the German flat-rate popup has been seen.
 * markAsViewed is the only setter, so once the flag is set it stays true.
 */
package com.elletra.preferences

import android.content.Context
import app.core.preferences.flatrate.GermanFlatRatesRepository
import com.chibatching.kotpref.KotprefModel

class AndroidGermanFlatRatesSharedPreferencesRepository(context: Context) : KotprefModel(context),
    GermanFlatRatesRepository {
    override val kotprefName: String = "german_flatrate_storage"

    private var popupWasViewed by booleanPref(default = false)
    override fun markAsViewed() {
        popupWasViewed = true
    }

    override val isPopupViewed: Boolean
        get() = popupWasViewed
}
