/*
 * Stored survey state read and written by the default survey service.
 */
package app.survey

interface SurveyPreferences {

    var isSurveyHidden: Boolean

    fun clearSurveyState()

    val surveyCount: Long

    val isSurveyDismissed: Boolean
}
