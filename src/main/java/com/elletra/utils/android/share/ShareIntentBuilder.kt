package com.elletra.utils.android.share

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that shares a text: a chooser headed by [chooserTitle] over the apps that send plain text, with
 * the subject and the text handed to the app chosen. The context is the one that starts it.
 */
class ShareIntentBuilder(context: Context, private val chooserTitle: String) {

    /**
     * The send intent is wrapped in a chooser, so the user picks a target app each time rather
     * than going straight to a default.
     */
    fun build(subject: String, text: String): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text),
        chooserTitle
    )
}
