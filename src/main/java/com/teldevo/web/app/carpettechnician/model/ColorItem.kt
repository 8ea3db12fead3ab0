package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Code has no default, so it is required in Kotlin; Gson can still leave it 0 when the key is
 * missing.
 */
data class ColorItem(
    @SerializedName("Color") val color:String?=null,
    @SerializedName("Code") val code:Int
)
