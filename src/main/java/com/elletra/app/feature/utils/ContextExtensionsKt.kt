package com.elletra.app.feature.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/**
 * Returns the installed package's version name, or a fixed fallback if the package info can't be resolved.
 */
fun Context.getResolvedVersionName(): String {
    // Falls back to a fixed string when the own package can't be resolved.
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        "6.0.14-[31/07/21.16:19]config"
    }
}

/**
 * Method to check whether night mode is on.
 */
fun Context.isDarkThemeOn(): Boolean {
    // Masks the night bits of uiMode; an undefined night mode counts as off.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
