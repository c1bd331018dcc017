/*
 * Starts the favourites screen from any Context, using an explicit intent with no extras.
 */
package com.elletra.app.feature.station.favourite

import android.content.Context
import android.content.Intent

fun Context.startFavouriteStationsActivity() =
        startActivity(Intent(this, com.elletra.app.feature.station.favourite.FavouriteStationsActivity::class.java))
