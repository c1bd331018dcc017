/*
 * Lets any Context launch MainActivity through the shared startActivity helper.
 */
package com.elletra.app.feature

import android.content.Context
import com.elletra.utils.android.startActivity

fun Context.startMainActivity() = startActivity(MainActivity::class)
