// Replacement for the stfalcon image viewer (not served by any registry): shows the first of the given images
// full screen in a dialog, loaded into its view by the caller's loader; the view it opens from is hidden
// while the viewer is shown. Only the members that the app calls.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.ImageView

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    fun interface ImageLoader<T> {
        fun loadImage(imageView: ImageView, image: T)
    }

    class Builder<T>(internal val context: Context?, internal val images: List<T>, internal val imageLoader: ImageLoader<T>) {
        internal var transitionView: ImageView? = null

        fun withTransitionFrom(imageView: ImageView?) = apply { transitionView = imageView }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }

    private fun show() {
        val context = builder.context ?: return
        val image = builder.images.firstOrNull() ?: return
        val view = ImageView(context).apply { setBackgroundColor(Color.BLACK) }
        builder.imageLoader.loadImage(view, image)
        val source = builder.transitionView
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(view)
            view.setOnClickListener { dismiss() }
            setOnDismissListener { source?.alpha = 1f }
            source?.alpha = 0f
            show()
        }
    }
}
