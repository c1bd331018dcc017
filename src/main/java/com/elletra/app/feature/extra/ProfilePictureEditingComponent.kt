/*
 * Uploads the given picture file as the user's profile picture inside a job started through
 * jobWrapper, and publishes the outcome on pictureResult. On success the update is logged as an
 * analytics event before EmptySuccess is set. An IOException, which includes a missing file when
 * its stream is opened, is formatted by exceptionDisplayer and published as Failure.
 */
package com.elletra.app.feature.extra

import app.survey.UserDetailsService
import com.elletra.analytics.AnalyticsLogger
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.ArchComponent
import com.elletra.app.base.arch.JobWrapper
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.formatter.ExceptionFormatter
import java.io.File
import java.io.IOException

class ProfilePictureEditingComponent(
    jobWrapper: JobWrapper,
    private val userDetailsService: UserDetailsService,
    analyticsRepository: AnalyticsLogger,
    exceptionDisplayer: ExceptionFormatter
) :
    ArchComponent(jobWrapper, analyticsRepository, exceptionDisplayer) {

    /**
     * Only the upload path sets this; exceptions other than IOException are not caught, so they
     * leave it unchanged.
     */
    val pictureResult = UnitResource()

    fun updateProfilePicture(pictureFile: File) {
        jobWrapper.startIOJob {
            try {
                userDetailsService.updateProfilePicture(pictureFile.inputStream())
                analyticsRepository.logEvent(AnalyticsEvent.UpdatedProfilePicture())
                pictureResult.value = EmptySuccess
            } catch (e: IOException) {
                val errorDesc = exceptionDisplayer.formatException(e)
                pictureResult.value = Failure(errorDesc)
            }
        }
    }
}
