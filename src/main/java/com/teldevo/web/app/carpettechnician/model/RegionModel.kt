package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the capitalized JSON names, and missing fields stay null.
 */
data class RegionModel(
    @SerializedName("ServiceFee")
    val serviceFee: Int? = null,
    @SerializedName("Code")
    val code: Int? = null,
    @SerializedName("Name")
    val name: String? = null
)
