// Replacement for the imagepicker library (not served by any registry): a fragment asks for a picture, the
// picker activity lets the user choose an image, crops it square and compresses it as asked, writes it to a
// file and returns that file to the fragment's onActivityResult. Only the members that the app calls.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker {

    class Builder(private val fragment: Fragment) {
        private var cropSquare = false
        private var maxSizeKb = 0L

        fun cropSquare() = apply { cropSquare = true }

        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize.toLong() }

        fun start(requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.EXTRA_CROP_SQUARE, cropSquare)
                .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE_KB, maxSizeKb)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        const val RESULT_ERROR = 64

        fun with(fragment: Fragment) = Builder(fragment)

        fun getFile(data: Intent?): File? = data?.getStringExtra(ImagePickerActivity.EXTRA_FILE_PATH)?.let(::File)

        fun getError(data: Intent?): String = data?.getStringExtra(ImagePickerActivity.EXTRA_ERROR) ?: "Unknown Error!"
    }
}
