/*
 * Keeps survey state in the nps_preferences file. One boolean backs both isSurveyHidden and
 * isSurveyDismissed, and a counter backs surveyCount.
 */
package com.elletra.preferences

import android.content.Context
import app.survey.SurveyPreferences
import com.chibatching.kotpref.KotprefModel

class NPSSurveySharedPreferencesRepository(context: Context) : KotprefModel(context),
    SurveyPreferences {

    override val kotprefName = "nps_preferences"

    private var doNotBeBotheredAgainValue by booleanPref(default = false)

    private var appLaunchCountValue by longPref(default = 0L)

    override var isSurveyHidden: Boolean
        get() = doNotBeBotheredAgainValue
        set(hidden) {
            doNotBeBotheredAgainValue = hidden
        }

    override fun clearSurveyState() {
        // Each call adds one to the counter that surveyCount reads, so 0 becomes 1.
        appLaunchCountValue += 1L
    }

    override val surveyCount: Long get() = appLaunchCountValue

    override val isSurveyDismissed: Boolean get() = doNotBeBotheredAgainValue
}
