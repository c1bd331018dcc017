package com.elletra.app.feature.map

/**
 * Host callbacks for taps on the map and on a single map item.
 */
interface MapCallbacks {
    fun onMapAction()
    fun onMapItemAction(id: Int)
}
