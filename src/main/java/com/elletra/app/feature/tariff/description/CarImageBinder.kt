package com.elletra.app.feature.tariff.description

import android.widget.ImageView
import com.elletra.app.feature.formatter.ImageLoaderFormatter
import com.elletra.app.feature.formatter.ImageLoader
import com.xitaso.elletra.R

class CarImageBinder(
    private val imageLoader: ImageLoader
) : ImageLoaderFormatter {

    /**
     * The url may be null. The placeholder is set only when into() returns false, so a loaded
     * image is never replaced.
     */
    override fun loadImage(url: String?, imageView: ImageView) {
        // Falls back to the car placeholder when the image could not be loaded
        if (!imageLoader.load(url).into(imageView)) {
            imageView.setImageResource(R.drawable.ic_car)
        }
    }
}
