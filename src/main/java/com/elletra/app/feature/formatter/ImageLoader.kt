package com.elletra.app.feature.formatter

import android.widget.ImageView

/**
 * Loads an image from a URL into an ImageView.
 */
interface ImageLoader {

    fun loadImage(imageUrl: String?, imageView: ImageView)

    /**
     * A request for the image at the URL, which may be missing.
     */
    fun load(imageUrl: String?): Request

    interface Request {

        /**
         * Answers false when there is nothing to load, so that the caller can show its own placeholder.
         */
        fun into(imageView: ImageView): Boolean
    }
}
