/*
 * Holds one sub-item record for Gson, binding each property to its JSON key through
 * @SerializedName, so property names can change without changing the wire format.
 */
package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable; the last four lack defaults, so Kotlin callers must pass ZMT, ZMF,
 * FJ and DateSef explicitly.
 */
data class SubItemItem(
    @SerializedName("Sharh")
    val title: String? = null,

    @SerializedName("MHide")
    val isActive: Boolean? = null,

    @SerializedName("TxtFee")
    val txtFee: String? = null,

    @SerializedName("Metraj")
    val meter: Double? = null,

    @SerializedName("qrNeeded")
    val qrNeeded: Int? = null,

    @SerializedName("ActCount")
    val actCount: Boolean? = null,

    @SerializedName("Fee")
    val fee: Int? = null,

    @SerializedName("Arz")
    val arz: String? = null,

    @SerializedName("NoKhad")
    val parentId: Int? = null,

    @SerializedName("Code")
    val code: Int? = null,

    @SerializedName("Takhfif")
    val haveDiscount: Boolean? = null,

    @SerializedName("Tool")
    val tool: String? = null,

    @SerializedName("ZMT")
    val ZMT: Boolean?,

    @SerializedName("ZMF")
    val ZMF: Boolean?,

    @SerializedName("FJ")
    val FJ: Boolean?,

    @SerializedName("DateSef")
    val DateSef: Boolean?,
)
