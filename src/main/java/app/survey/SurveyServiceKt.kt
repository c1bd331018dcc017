/*
 * Lets callers build a SurveyService through its companion without naming the default
 * implementation.
 */
package app.survey

fun SurveyService.Companion.createSurveyService(
    userDetailsService: UserDetailsService,
    surveyStorePreferences: SurveyPreferences,
): SurveyService {
    return DefaultSurveyService(
        userDetailsService,
        surveyStorePreferences
    )
}
