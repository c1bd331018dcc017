/*
 * Decides whether the NPS survey is shown from the user's last review date and stored survey
 * preferences, and records postpone, suppress and dismiss actions through those two.
 */
package app.survey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.OffsetDateTime

class DefaultSurveyService(
    private val userDetailsService: UserDetailsService,
    private val surveyStorePreferences: SurveyPreferences,
) : SurveyService {

    /**
     * True when the review date is null or over three months old, the survey is not dismissed, and
     * the count is six or more.
     */
    override val surveyNeeded: Flow<Boolean> =
        userDetailsService.userDetailsFlow.map { user ->
            (user.lastReviewDate?.plusMonths(3)?.isBefore(OffsetDateTime.now()) ?: true) &&
                    !surveyStorePreferences.isSurveyDismissed &&
                    surveyStorePreferences.surveyCount > 5
        }

    override suspend fun postponeSurvey() {
        userDetailsService.updateNPSSurveyAnsweredDate(OffsetDateTime.now())
    }

    override suspend fun suppressSurvey() {
        surveyStorePreferences.isSurveyHidden = true
        userDetailsService.updateNPSSurveyAnsweredDate(OffsetDateTime.now().plusMonths(9))
    }

    override fun dismissSurvey() {
        surveyStorePreferences.clearSurveyState()
    }
}
