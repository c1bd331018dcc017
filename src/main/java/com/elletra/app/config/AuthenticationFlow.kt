/*
 * Describes how the authentication screen is put together. Each tab pairs a fragment class with a
 * title resource. Implementations may override the defaults to prefill credentials or to turn
 * login off.
 */
package com.elletra.app.config

import androidx.annotation.StringRes
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.authentication.login.EmailLogInFragment
import com.elletra.app.feature.authentication.signup.EmailSignUpFragment
import com.xitaso.elletra.R
import kotlin.reflect.KClass

interface AuthenticationFlow {
    val tabs: List<AuthenticationTab>
        get() = listOf(
            AuthenticationTab(EmailSignUpFragment::class, R.string.action_sign_up),
            AuthenticationTab(EmailLogInFragment::class, R.string.action_log_in)
        )
    val defaultCredentials : DefaultCredentials?
        get() = null
    val isLoginEnabled: Boolean
        get() = true

    data class AuthenticationTab(
        val fragmentClass: KClass<out ArgFragment<*>>,
        @StringRes val titleResId: Int
    )

    data class DefaultCredentials(
        val username: String?,
        val password: String?
    )
}
