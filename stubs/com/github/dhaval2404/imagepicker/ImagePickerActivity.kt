// Part of the imagepicker replacement (see ImagePicker): lets the user choose an image from the device,
// crops it to a centred square when asked, compresses it as JPEG under the given size and answers with the
// file it was written to, or with ImagePicker.RESULT_ERROR and a message.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
        } else try {
            var bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Failed to decode the chosen image")
            if (intent.getBooleanExtra(EXTRA_CROP_SQUARE, false)) {
                val side = minOf(bitmap.width, bitmap.height)
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            }
            val maxBytes = intent.getLongExtra(EXTRA_MAX_SIZE_KB, 0) * 1024
            var quality = 100
            var bytes: ByteArray
            do {
                bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
                quality -= 10
            } while (maxBytes > 0 && bytes.size > maxBytes && quality > 0)
            val file = File(cacheDir, "image_picker_${System.currentTimeMillis()}.jpg").apply { writeBytes(bytes) }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_FILE_PATH, file.absolutePath))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, e.message ?: e.toString()))
        }
        finish()
    }

    companion object {
        private const val PICK_REQUEST = 1
        const val EXTRA_CROP_SQUARE = "extra.crop_square"
        const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        const val EXTRA_FILE_PATH = "extra.file_path"
        const val EXTRA_ERROR = "extra.error"
    }
}
