/*
 * Signs the user out by running storage.logout() in a quiet IO job.
 */
package com.elletra.app.feature.extra.account.details

import com.elletra.app.base.arch.BaseViewModel

class AccountMenuViewModel : BaseViewModel() {

    fun signOut() {
        launchQuietIoJob { storage.logout() }
    }

}
