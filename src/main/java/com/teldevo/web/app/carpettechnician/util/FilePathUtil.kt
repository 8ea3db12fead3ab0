package com.teldevo.web.app.carpettechnician.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Local file paths of picked or captured images, for multipart uploads. */
object FilePathUtil {

    /** The file behind [uri]: a file:// uri's path, or a media uri's DATA column; null if unknown. */
    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) else null
            }
        } catch (e: RuntimeException) {
            // A refused query or a missing DATA column throws from the resolver or
            // getColumnIndexOrThrow, and both end here as null.
            null
        }
    }
}
