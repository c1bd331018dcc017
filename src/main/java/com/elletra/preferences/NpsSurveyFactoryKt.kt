/*
 * Builds the default survey service for Android from the given user details service. Survey state
 * is kept in a shared-preferences repository created from the context.
 */
package com.elletra.preferences

import android.content.Context
import app.survey.SurveyService
import app.survey.UserDetailsService
import app.survey.createSurveyService

fun SurveyService.Companion.androidDefault(
    context: Context,
    userDetailsService: UserDetailsService
): SurveyService {
    return SurveyService.createSurveyService(
        userDetailsService = userDetailsService,
        surveyStorePreferences = NPSSurveySharedPreferencesRepository(context)
    )
}
