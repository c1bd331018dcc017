package app.survey

import kotlinx.coroutines.flow.Flow

/**
 * Service for NPS survey data
 */
interface SurveyService {

    /**
     * Indicates whether the NPS survey should be displayed
     */
    val surveyNeeded: Flow<Boolean>

    /**
     * Postpone the NPS survey for the duration of the current survey period
     */
    suspend fun postponeSurvey()

    /**
     * Suppress the NPS survey for a long period
     */
    suspend fun suppressSurvey()

    /**
     * Dismiss the NPS survey, clearing the stored survey state
     */
    fun dismissSurvey()

    /**
     * Empty companion so a factory can be added as an extension.
     */
    companion object
}
