/*
 * Customer record that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable.
 */
package com.teldevo.web.app.carpettechnician.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerModel(
    @SerializedName("Code") val code: Int?,
    @SerializedName("Name") val firstname: String?,
    @SerializedName("LName") val lastname: String?,
    @SerializedName("Mantaghe") val regionName: String?,
    @SerializedName("MantagheNo") val regionCode: Int?,
    @SerializedName("Address") val address: String?,
    @SerializedName("Mobile") val mobile: String?,
    @SerializedName("MoshGroup") val customerGroupName: String?,
    @SerializedName("Tell") val phoneNumber: String?,
    @SerializedName("Detail") val description: String?,
    @SerializedName("MoshNo") val customerGroupCode: Int?,
    @SerializedName("branchId") val branchId: Int?,
    @SerializedName("branchName") val branchName: String?,
    @SerializedName("otherTells") val otherTells: ArrayList<String>?,
) : Parcelable
