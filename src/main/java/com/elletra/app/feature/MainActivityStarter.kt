package com.elletra.app.feature

import android.content.Context
import com.elletra.utils.android.startActivityOfType

/**
 * The target type is fixed here, so callers never reference MainActivity directly.
 */
fun Context.startMainActivity() = startActivityOfType(this, MainActivity::class)
