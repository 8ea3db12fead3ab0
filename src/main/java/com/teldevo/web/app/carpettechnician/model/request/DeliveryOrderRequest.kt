/*
 * Payment and signature payload posted by deliveryOrder and marked java.io.Serializable. Gson uses
 * the @SerializedName keys, so cash, cheque and pos go out as naghdi, chek and card.
 */
package com.teldevo.web.app.carpettechnician.model.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveryOrderRequest(
    @SerializedName("factorId")
    val factorId: Int,
    @SerializedName("bed")
    val bed: Int,
    @SerializedName("bes")
    val bes: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("naghdi")
    val cash: Int,
    @SerializedName("chek")
    val cheque: Int,
    @SerializedName("card")
    val pos: Int,
    @SerializedName("allAmount")
    val allAmount: Int,
    @SerializedName("customerSign")
    var customerSign: String? = null,
    @SerializedName("signerName")
    var signerName: String? = null,
): Serializable
