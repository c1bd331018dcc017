package com.elletra.utils.android.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * @receiver TextView to use to get the displayed text
 * @param messageResId message to show after copying the text
 * @param labelResId raw label that will then be displayed when pasting. If null, an empty label is used
 */
fun TextView.addContentToClipboardOnLongClick(
    @StringRes messageResId: Int,
    @StringRes labelResId: Int? = null
) {
    // Returning true consumes the long click. The text is read when the long click happens, not
    // when the listener is set.
    setOnLongClickListener {
        it.context.addTextToClipboard(text, messageResId, labelResId)
        true
    }
}

/**
 * @param messageResId message to show after copying the text. If null, no message is shown
 * @param labelResId raw label that will then be displayed when pasting. If null, an empty label is used
 */
fun Context.addTextToClipboard(
    value: CharSequence,
    @StringRes messageResId: Int? = null,
    @StringRes labelResId: Int? = null
) {
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // With no label resource, the clip gets an empty label.
    val label = labelResId?.let { safeLabelResId: Int ->
        getString(safeLabelResId)
    } ?: ""
    val clipData = ClipData.newPlainText(label, value)
    clipboardManager.setPrimaryClip(clipData)
    // A toast is shown only when a message resource is given.
    messageResId?.let { safeMessageResId ->
        Toast.makeText(this, safeMessageResId, Toast.LENGTH_SHORT).show()
    }
}
