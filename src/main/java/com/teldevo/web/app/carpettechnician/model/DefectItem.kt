package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * The code field is a non-null Int, so JSON without "Code" leaves it at zero.
 */
data class DefectItem(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Oub")
    val oub: String? = null
)
