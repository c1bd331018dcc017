package com.elletra.app.feature.utils

import androidx.annotation.DrawableRes
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import xyz.schwaab.avvylib.AvatarView

/**
 * Method to load user's avatar from [pictureUrl] with fallback.
 *
 * While loading the avatar is animated; if [pictureUrl] is null or blank, or loading fails,
 * the animation stops and [placeholderRes] is shown when given.
 *
 * @param [placeholderRes][Int] the resource [Int] avatar's image for default placeholder.
 *
 */
fun AvatarView.loadPicture(pictureUrl: String?, @DrawableRes placeholderRes: Int? = null) {

    fun showPlaceholder() {
        isAnimating = false
        placeholderRes?.let { setImageResource(it) }
    }

    // Animation starts before loading and stops on success, on failure or when the url is missing.
    isAnimating = true
    // A blank url skips the network request entirely.
    if (pictureUrl.isNullOrBlank()) {
        showPlaceholder()
    } else {
        Picasso.get().load(pictureUrl).into(this, object : Callback {
            override fun onSuccess() {
                this@loadPicture.isAnimating = false
            }

            // On failure, with no placeholder given, the avatar keeps whatever image it already
            // had.
            override fun onError(e: Exception?) {
                showPlaceholder()
            }
        })
    }
}
