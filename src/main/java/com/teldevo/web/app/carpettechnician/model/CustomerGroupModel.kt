package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the capitalised JSON keys Code and Name onto these properties; both default to null.
 */
data class CustomerGroupModel(
    @SerializedName("Code") val code: Int? = null,
    @SerializedName("Name") val name: String? = null,
)
