package com.elletra.app.feature.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.elletra.app.binding.LoginRequestBinding
import com.elletra.app.feature.authentication.startAuthenticationActivity

/**
 * Asks the user to log in where a screen needs an account (view_login_request): the explanation says why, and
 * the button opens the log-in.
 */
class LoginRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this layout (attachToRoot true), so no addView is needed.
     */
    private val binding = LoginRequestBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Every tap opens the authentication screen; nothing here waits for a result.
        binding.setRetryListener { context.startAuthenticationActivity() }
    }

    fun setExplanationTextResId(@StringRes textResId: Int) {
        binding.setMessage(context.getString(textResId))
    }
}
