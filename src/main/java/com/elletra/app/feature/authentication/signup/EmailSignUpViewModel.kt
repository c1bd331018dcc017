/*
 * Holds sign-up state as LiveData, each exposed by a getter over a private MutableLiveData, and
 * runs registration on an IO job. Progress, success and formatted failures are reported on
 * messageEvents.
 */
package com.elletra.app.feature.authentication.signup

import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import java.io.IOException

/**
 * A simple view model for signing up with an e-mail address.
 */
class EmailSignUpViewModel : BaseViewModel() {

    /**
     * Both flags start false, while submitEvent starts with no value.
     */
    private val isSubmitting = MutableLiveData(false)

    private val newsletterOptIn = MutableLiveData(false)

    private val submitEvent = MutableLiveData<Boolean>()

    val submittingState: MutableLiveData<Boolean> get() = isSubmitting
    val newsletterState: MutableLiveData<Boolean> get() = newsletterOptIn

    val signUpEvents: MutableLiveData<Boolean> get() = submitEvent


    /** Information about the success/failure of the operation. */
    val messageEvents = UnitResource()

    /**
     * Sends the sign-up request to the server.
     */
    fun attemptSignUp(email: String, password: String, userLanguage: String) {
        // False or null only posts true to submitEvent and returns; the registration job runs only
        // when isSubmitting is true.
        if (isSubmitting.value != true) {
            submitEvent.value = true
        } else
            launchIoJob {
                // Posted before the request, so observers see it before EmptySuccess or Failure
                // arrives.
                messageEvents.value = FloatOutcome()
                try {
                    // An unset newsletter flag is sent as false, and the fifth argument is always
                    // false.
                    storage.register(
                        email,
                        password,
                        userLanguage,
                        newsletterOptIn.value ?: false,
                        false
                    )
                    // Success
                    messageEvents.value = EmptySuccess
                } catch (e: IOException) {
                    messageEvents.value = Failure(repository.formatException(e))
                }
            }
    }
}
