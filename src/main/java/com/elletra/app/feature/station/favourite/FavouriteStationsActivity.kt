/*
 * Hosts a new FavouriteStationsFragment, created with the activity, in the shared single-fragment
 * container.
 */
package com.elletra.app.feature.station.favourite

class FavouriteStationsActivity : com.elletra.app.base.activity.SingleFragmentContainerActivity() {
    override val fragment: com.elletra.app.feature.station.favourite.FavouriteStationsFragment = com.elletra.app.feature.station.favourite.FavouriteStationsFragment()
}
