package com.elletra.preferences

import android.content.Context
import app.survey.SurveyService
import app.survey.UserDetailsService
import app.core.survey.createSurveyService

/**
 * Creates the survey service whose survey state is kept in shared preferences on this device.
 */
fun SurveyService.SurveyServiceHolder.androidDefault(
    context: Context,
    userDetailsService: UserDetailsService
): SurveyService {
    return SurveyService.createSurveyService(
        userDetailsService = userDetailsService,
        surveyPreferencesRepository = NPSSurveySharedPreferencesRepository(context)
    )
}
