/*
 * Stand-in for com.github.Drjacky:ImagePicker (not served), only the members the app calls: the
 * builder's createIntent() is an intent to the device's camera app (MediaStore.ACTION_IMAGE_CAPTURE)
 * that writes the photo to a new file in the app's cache; the camera's result comes back to the
 * caller's ActivityResult callback with that file's uri as data. Cropping is left to the camera
 * app; the size limit rides along as extras.
 */
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class ImagePicker {

    class Builder(private val activity: Activity) {
        private var crop = false
        private var maxWidth = 0
        private var maxHeight = 0

        fun crop(): Builder = apply { crop = true }

        fun cameraOnly(): Builder = this

        /**
         * keepRatio is ignored and nothing resizes the photo here, unlike the library, which
         * scales its result within these bounds.
         */
        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun createIntent(): Intent {
            val file = File(activity.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
                .putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
        }
    }

    companion object {
        /** Result code of a failed capture; the reason is in the result's EXTRA_ERROR. */
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"
        private const val EXTRA_CROP = "extra.crop"
        private const val EXTRA_MAX_WIDTH = "extra.max_width"
        private const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(activity: Activity): Builder = Builder(activity)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
