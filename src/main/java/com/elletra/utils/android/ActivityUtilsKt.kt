/*
 * Context and Activity helpers for theme and system bar sizes, hiding the keyboard, starting
 * activities with a configured Intent, and checking NFC. Nothing is cached; each call queries the
 * platform.
 */
package com.elletra.utils.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import kotlin.reflect.KClass

fun Context.getCalculatedActionBarSize(): Int {
    val tv = TypedValue()
    // Returns 0 when the theme does not resolve the action bar size attribute.
    if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    }
    return 0
}

fun Context.getThemeColor(attr: Int): Int {
    val tv = TypedValue()
    theme.resolveAttribute(attr, tv, true)
    return tv.data
}

fun Context.getStatusBarHeight(): Int {
    // Looks up the status_bar_height dimen by name; id 0 means not found, giving 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    var result = 0
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Activity.hideKeyboard() {
    val view = window.currentFocus
    val windowToken = view?.windowToken
    if (view != null && windowToken != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
    }
    // Focus is cleared even when no token or input service was available.
    view?.clearFocus()
}

fun Context.startActivity(activityClass: Class<*>, applyIntent: Intent.() -> Unit) {
    val intent = Intent(this, activityClass)
    intent.applyIntent()
    startActivity(intent)
}

/**
 * The empty default lets callers skip Intent setup.
 */
fun Context.startActivity(activityClass: KClass<*>, applyIntent: Intent.() -> Unit = {}) {
    val intent = Intent(this, activityClass.java)
    intent.applyIntent()
    startActivity(intent)
}

/**
 * True when a default NFC adapter exists, even if it is turned off.
 */
fun Context.supportsNFC(): Boolean = NfcAdapter.getDefaultAdapter(this) != null
