/*
 * Holds an image reference as an optional Uri and an optional url string, both null by default.
 */
package com.teldevo.web.app.carpettechnician.model

import android.net.Uri

data class ImageModel(
    val uri: Uri? = null,
    val url: String? = null
)
