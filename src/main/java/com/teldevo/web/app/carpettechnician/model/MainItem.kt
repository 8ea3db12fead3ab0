/*
 * Gson fills title from key NoKhad and id from key ID; every field defaults to null.
 */
package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

data class MainItem(
    @SerializedName("branchId") val branchId: Int?=null,
    @SerializedName("NoKhad") val title: String? = null,
    @SerializedName("ID") val id: Int? = null
)
