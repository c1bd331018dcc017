/*
 * Implements ImageLoader on the Picasso singleton, which loads the image into the view.
 */
package com.elletra.app.feature.utils.image

import android.widget.ImageView
import com.elletra.app.feature.formatter.ImageLoader
import com.squareup.picasso.Picasso

/**
 * Loads images through the Picasso singleton that the application sets up.
 */
class PicassoImageLoader : ImageLoader {

    override fun loadImage(imageUrl: String?, imageView: ImageView) {
        Picasso.get().load(imageUrl).into(imageView)
    }

    override fun load(imageUrl: String?) = object : ImageLoader.Request {
        override fun into(imageView: ImageView): Boolean {
            // A null or blank URL loads nothing and returns false, leaving the view as it was.
            if (imageUrl.isNullOrBlank()) return false
            loadImage(imageUrl, imageView)
            return true
        }
    }
}
