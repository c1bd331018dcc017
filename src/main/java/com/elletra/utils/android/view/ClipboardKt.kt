package com.elletra.utils.android.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Puts [text] on the clipboard and confirms it with a toast showing [confirmation].
 */
fun Context.copyToClipboard(text: String, @StringRes confirmation: Int) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    // The copied text also serves as the clip's label. The toast shows the confirmation resource,
    // not the copied text.
    Toast.makeText(this, confirmation, Toast.LENGTH_SHORT).show()
}
