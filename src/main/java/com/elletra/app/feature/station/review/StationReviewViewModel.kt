/*
 * Holds the state of a station rating form: a comment, a numeric rating and a submitting flag that
 * feeds a validation hint. submitRating records a submit attempt and stops if the rating is below
 * 1. Otherwise it sends the rating in a retriable IO job, logs analytics and evicts the station's
 * live status. It then posts success or a formatted failure to submitResult.
 */
package com.elletra.app.feature.station.review

import androidx.lifecycle.MutableLiveData
import com.elletra.analytics.AnalyticsEvent.StationRatePositive
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.livedata.UnitResource
import com.elletra.utils.ElletraException
import com.elletra.utils.android.CombinedLiveData
import app.feedback.StationFeedbackService
import app.poi.station.StationService
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.roundToInt

class StationReviewViewModel : BaseViewModel() {

    /**
     * Both services are resolved from Koin on first use, without locking.
     */
    private val feedbackService: StationFeedbackService by lazy(NONE) { getKoin().get() }
    private val stationService: StationService by lazy(NONE) { getKoin().get() }

    val comment = MutableLiveData<String?>()
    val rating = MutableLiveData<Float>(0f)
    val submitResult = UnitResource()

    private val submitting = MutableLiveData(false)
    // True once a submit was attempted while no rating has been chosen
    val canSubmit: MutableLiveData<Boolean> = CombinedLiveData(rating, submitting) { rating, submitting ->
        submitting == true && (rating ?: 0f) < 1
    }

    fun submitRating(stationId: Long) {
        val ratingValue = rating.value ?: 0f
        // Set before the rating check so that an attempt with no rating turns canSubmit true.
        submitting.value = true
        // Ratings below 1, including the default 0, return here without sending anything.
        if (ratingValue < 1) return
        launchRetriableIo({
            try {
                // The rating is rounded to an int, e.g. 3.5 becomes 4, and a null comment is sent
                // as an empty string.
                feedbackService.sendStationRating(stationId, ratingValue.roundToInt(), comment.value.orEmpty())
                analytics.logEvent(StationRatePositive(ratingValue.roundToInt(), !comment.value.isNullOrBlank()))
                stationService.evictLiveStatus(stationId)
                submitResult.value = EmptySuccess
            } catch (e: ElletraException) {
                // Only ElletraException becomes a Failure here; other exceptions pass to
                // launchRetriableIo.
                submitResult.value = Failure(repository.formatException(e))
            }
        }, onRetry = {
            submitRating(stationId)
        })
    }

}
