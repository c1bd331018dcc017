package com.elletra.app.feature.formatter

import android.widget.ImageView

/**
 * Loads an image from a URL into an ImageView.
 */
interface ImageLoader {

    fun loadImage(imageUrl: String?, imageView: ImageView)
}
