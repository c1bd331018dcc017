package com.elletra.app.feature.formatter

import android.widget.ImageView

/**
 * Loads a picture whose URL may be missing into an ImageView, showing a placeholder of its own instead.
 */
interface ImageLoaderFormatter {

    /**
     * A null url is allowed and is not an error.
     */
    fun loadImage(url: String?, imageView: ImageView)
}
