package com.teldevo.web.app.carpettechnician.model

import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.google.gson.annotations.SerializedName

/**
 *
 *  قسمت آیتم جزئیات فاکتور
 *
 *  */
data class InvoiceItem(
    @SerializedName("Sharh") val title: String? = null,
    @SerializedName("Tedad") val count: Int? = null,
    @SerializedName("Metraj") val meter: Double? = null,
    @SerializedName("Ojrat") val fee: Int,
    @SerializedName("TxtOjrat") val feeText: String = NUMBER_FORMAT.format(fee),
    @SerializedName("JamKol") val totalFee: Double,
    @SerializedName("VatAmount") val VatAmount: Int,
    @SerializedName("TxtJamkol") val totalFeeText: String? = NUMBER_FORMAT.format(totalFee),
    @SerializedName("NoShostSho") val washState: String?,
    @SerializedName("MahCode") val invoiceItemCode: Int? = null,
    val ZMT: Boolean? = null,
    val ZMF: Boolean? = null,
    val FJ: Boolean? = null,
    @SerializedName("Takhfif") val discount: Boolean? = null,
    val ActCount: Boolean? = null,
    val QrCode: Int = 0,
    @SerializedName("localId") val localId: Long,
    @SerializedName("serverId") val serverId: Int = 0,
    @Transient var images:ArrayList<ImageModel> = arrayListOf(),
    val action:String = "insert",

)
