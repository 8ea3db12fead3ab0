/*
 * Holds one user's profile, stored as a Room row in user_info_table and mapped from JSON by Gson.
 * The JSON keys come from the SerializedName annotations, not the Kotlin property names.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * code is the primary key, so two records with the same code map to one row. Every other field is
 * nullable, and the percent values are kept as strings. Being a plain class, not a data class,
 * equality compares object identity.
 */
@Entity(tableName = "user_info_table")
class UserInfo(
    @PrimaryKey
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Name")
    val firstname: String?,
    @SerializedName("LName")
    val lastname: String?,
    @SerializedName("Mobile")
    val mobileNumber: String?,
    @SerializedName("Tell")
    val phoneNumber: String?,
    @SerializedName("SmsJam")
    val collectionSmsText: String?,
    @SerializedName("SmsPakhsh")
    val deliverySmsText: String?,
    @SerializedName("driverSettings")
    val settings: String?,
    @SerializedName("darsadJam")
    val collectionPercent: String?,
    @SerializedName("darsadPakhsh")
    val deliveryPercent: String?,
    @SerializedName("img")
    val profileImage: String? = null,
)
