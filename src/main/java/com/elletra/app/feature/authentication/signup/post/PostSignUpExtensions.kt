/*
 * Starts the post-sign-up container activity from any context with an explicit intent.
 */
package com.elletra.app.feature.authentication.signup.post

import android.content.Context
import android.content.Intent

fun Context.startPostSignUpActivity() {
    startActivity(Intent(this, PostSignUpContainerActivity::class.java))
}
