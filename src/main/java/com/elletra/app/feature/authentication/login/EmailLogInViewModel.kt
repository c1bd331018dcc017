package com.elletra.app.feature.authentication.login

import com.elletra.authentication.LoginMethod

/**
 * Logs in with an e-mail address and password, for the e-mail log-in tab.
 */
class EmailLogInViewModel : EmailPasswordLoginViewModel() {
    /**
     * The log-in method for the e-mail address and password this tab collects.
     */
    override val authType = LoginMethod.PASSWORD
}
