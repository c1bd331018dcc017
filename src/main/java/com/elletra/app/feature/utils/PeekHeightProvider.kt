package com.elletra.app.feature.utils

/**
 * Interface to provide peek height of bottom sheet.
 */
interface PeekHeightProvider {
    /**
     * Height in pixels of the collapsed bottom sheet.
     */
    val peekHeight: Int
}
