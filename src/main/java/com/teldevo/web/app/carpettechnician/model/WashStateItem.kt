package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; fee and title may be absent and stay null.
 */
data class WashStateItem(
    @SerializedName("fee")
    val fee: Int? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String? = null
)
