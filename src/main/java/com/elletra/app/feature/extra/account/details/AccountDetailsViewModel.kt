/*
 * Holds the user's account details and runs edits to them as IO jobs through UserDetailsService.
 * state and oemSharing both follow userDetailsFlow. Name, phone and password edits each report
 * through their own UnitResource: first FloatOutcome(), then EmptySuccess, or a Failure holding
 * the formatted IOException. The OEM toggle reports only failures. Details are fetched by
 * refreshUserDetails during the retriable initial load.
 */
package com.elletra.app.feature.extra.account.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.config.TextProvider
import com.elletra.app.feature.extra.ProfilePictureEditingComponent
import java.io.IOException
import kotlinx.coroutines.flow.map
import org.koin.core.inject
import app.model.UserDetails
import app.survey.UserDetailsService

class AccountDetailsViewModel : BaseViewModel() {

    val state = MutableLiveData<UserDetails>()
    val nameUpdate = UnitResource()
    val phoneUpdate = UnitResource()
    val passwordUpdate = UnitResource()
    val oemSharingUpdate = UnitResource()
    private val userDetailsService: UserDetailsService by inject()
    private val session: TextProvider by inject()
    /** The profile picture's upload, which the account tab's avatar starts. */
    val pictureEditing = ProfilePictureEditingComponent(jobRunner, userDetailsService, analytics, repository)
    /**
     * Both values are read from session once, when the view model is built, so later changes in
     * session do not reach these LiveData.
     */
    val oemSharingEnabled = MutableLiveData(session.isVisible)
    val summary = MutableLiveData(session.text)

    /**
     * A null userSharingOemData maps to false, so only an explicit true gives true.
     */
    val oemSharing: LiveData<Boolean> = userDetailsService.userDetailsFlow.map {
        it.userSharingOemData == true
    }.asLiveData()

    init {
        // Keeps state equal to each userDetailsFlow emission for the view model's lifetime.
        bindLiveDataToFlow(state, userDetailsService.userDetailsFlow)
    }

    /**
     * Before the flow has emitted, oemSharing.value is null, so any request goes through. A
     * successful call posts nothing to oemSharingUpdate.
     */
    fun onUserToggleOEMSharing(enabled: Boolean) {
        // Nothing to send when the stored preference already matches
        if (oemSharing.value == enabled) return
        launchIoJob {
            try {
                userDetailsService.editOEMDataSharing(enabled)
            } catch (e: IOException) {
                oemSharingUpdate.value = Failure(repository.formatException(e))
            }
        }
    }

    fun updateName(firstName: String, lastName: String) {
        launchIoJob {
            // Replaces any EmptySuccess or Failure left from an earlier attempt before the new
            // call starts.
            nameUpdate.value = FloatOutcome()
            try {
                userDetailsService.editUserNames(firstName, lastName)
                nameUpdate.value = EmptySuccess
            } catch (e: IOException) {
                nameUpdate.value = Failure(repository.formatException(e))
            }
        }
    }

    fun updatePassword(
        currentPassword: String,
        newPass: String,
        newPassConfirmation: String
    ) {
        launchIoJob {
            passwordUpdate.value = FloatOutcome()
            try {
                userDetailsService.editUserAddress(currentPassword, newPass, newPassConfirmation)
                passwordUpdate.value = EmptySuccess
            } catch (e: IOException) {
                passwordUpdate.value = Failure(repository.formatException(e))
            }
        }
    }

    fun updatePhone(phoneNumber: String) {
        launchIoJob {
            phoneUpdate.value = FloatOutcome()
            try {
                userDetailsService.editPhoneNumber(phoneNumber)
                phoneUpdate.value = EmptySuccess
            } catch (e: IOException) {
                phoneUpdate.value = Failure(repository.formatException(e))
            }
        }
    }

    /**
     * Runs the base class load first, then refreshUserDetails, so both are part of the retriable
     * initial load.
     */
    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        userDetailsService.refreshUserDetails()
    }
}
