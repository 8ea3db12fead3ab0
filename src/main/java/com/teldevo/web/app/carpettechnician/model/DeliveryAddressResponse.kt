/*
 * Holds one delivery record as Gson deserializes it from a JSON response, and lets it travel
 * between Android components as a Parcelable. Gson matches each JSON key named in
 * @field:SerializedName to the backing field, so a Kotlin property name may differ from its key,
 * as defaultUnit does for defultUnit. Every property is nullable and defaults to null, so a key
 * missing from the response leaves null instead of failing. Code reading these values must
 * therefore handle null.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryAddressResponse(

	@field:SerializedName("MoshCode")
	var moshCode: Int? = null,

	@field:SerializedName("Tasvieh")
	var tasvieh: Int? = null,

	@field:SerializedName("Resid")
	var resid: Int? = null,

	@field:SerializedName("tartib")
	var tartib: Int? = null,

	@field:SerializedName("MobMosh")
	var mobMosh: String? = null,

	@field:SerializedName("FactorCode")
	var factorCode: Int? = null,

	@field:SerializedName("defultUnit")
	var defaultUnit: String? = null,

	@field:SerializedName("Name")
	var name: String? = null,

	@field:SerializedName("TahvilDN")
	var tahvilDN: String? = null,

	@field:SerializedName("Ghafase")
	var ghafase: Int? = null,

	@field:SerializedName("TrCode")
	var trCode: Int? = null,

	@field:SerializedName("customerId")
	var customerId: Int? = null,

	@field:SerializedName("DateSef")
	var dateSef: String? = null,

	@field:SerializedName("shelfNumber")
	var shelfNumber: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("PishFee")
	var pishFee: Int? = null,

	@field:SerializedName("TahvilGC")
	var tahvilGC: Int? = null,

	@field:SerializedName("DateTahvil")
	var dateTahvil: String? = null,

	@field:SerializedName("branchId")
	var branchId: Int? = null,

	@field:SerializedName("moarefCode")
	var moarefCode: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("Mantaghe")
	var mantaghe: String? = null,

	@field:SerializedName("TahvilGN")
	var tahvilGN: String? = null,

	@field:SerializedName("Mandeh")
	var mandeh: Double? = null,

	@field:SerializedName("address")
	var address: String? = null,

	@field:SerializedName("LName")
	var lName: String? = null,

	@field:SerializedName("Fee")
	var fee: Double? = null,

	@field:SerializedName("DetailNazar")
	var detailNazar: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("branchName")
	var branchName: String? = null,

	@field:SerializedName("Lon")
	var lon: Double? = null,

	@field:SerializedName("Mobile")
	var mobile: String? = null,

	@field:SerializedName("Pardakht2")
	var pardakht2: Int? = null,

	@field:SerializedName("Tell")
	var tell: String? = null,

	@field:SerializedName("Pardakhti")
	var pardakhti: @kotlinx.parcelize.RawValue Any? = null,

	@field:SerializedName("Servise")
	var servise: Int? = null,

	@field:SerializedName("Reward")
	var reward: Int? = null,

	@field:SerializedName("Detail")
	var detail: String? = null,

	@field:SerializedName("UsrSabtName")
	var usrSabtName: String? = null,

	@field:SerializedName("Counting")
	var counting: Int? = null,

	@field:SerializedName("Lat")
	var lat: Double? = null,

	@field:SerializedName("Takhfif")
	var takhfif: Int? = null,

	@field:SerializedName("UsrSabtCode")
	var usrSabtCode: Int? = null,

	@field:SerializedName("TakhfifDar")
	var takhfifDar: Int? = null,

	@field:SerializedName("customerSign")
	var customerSign: CustomerSign? = null,

	@field:SerializedName("otherTells")
	var otherTells: List<String>? = null,

	@field:SerializedName("VatAmount")
	var VatAmount: Int? = null
) : Parcelable
