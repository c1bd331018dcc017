/*
 * Turns a coordinate pair into one intent for picking a navigation app. Each provider builds a URI
 * intent, and every installed activity that handles it becomes a VIEW intent aimed at that
 * activity's package. Only one intent per package is kept. The first becomes the chooser target
 * and the rest are its initial intents. If no app matches, a Play Store market link is returned
 * instead.
 */
package com.elletra.utils.android.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class NavigationChooser(
    private val context: Context,
    private val chooserTitle: String
) {

    private val intentProviders: List<NavigationIntentProvider> = listOf(
        WazeNavigationProvider(),
        GoogleNavigationProvider()
    )

    fun createChooserIntent(lat: Double, long: Double): Intent {
        val intents = intentProviders.mapNotNull { it.buildNavigationIntent(lat, long) }
        // distinctBy keeps a package's first intent, so an app that handles both URIs gets the URI
        // of the earlier provider in the list.
        val uniquePackages = intents.flatMap {
            context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
                .map { info ->
                    Intent(Intent.ACTION_VIEW)
                        .setPackage(info.activityInfo.packageName)
                        .setData(it.data)
                }
        }.distinctBy { intent -> intent.`package` }.toMutableList()
        // The first intent is removed so it is not listed twice. With two matches, one is the
        // chooser target and one is an extra initial intent.
        return uniquePackages.toMutableList().takeIf { it.isNotEmpty() }?.let { listOfIntents ->
            val firstIntent = listOfIntents.removeAt(0)
            Intent.createChooser(firstIntent, chooserTitle).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, listOfIntents.toTypedArray())
            }
        } ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"))
    }

}
