package com.teldevo.web.app.carpettechnician.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /** The bitmap as PNG bytes; null if it cannot be compressed. */
    fun getBytesFromBitmap(bitmap: Bitmap): ByteArray? {
        val stream = ByteArrayOutputStream()
        // Quality 100 is ignored for PNG, which is lossless.
        return if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) stream.toByteArray() else null
    }

    /** Decodes a base64 image (e.g. a branch logo); null if the text is not an image. */
    fun decodeBase64AndSetImage(base64: String): Bitmap? = try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        // Reached when the text is not valid base64; text that decodes to non-image bytes gets
        // null from decodeByteArray instead.
        null
    }
}
