/*
 * Holds one region with its name and service fee, stored as a Room row and filled by Gson from
 * capitalized JSON keys.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room generates code when a region is inserted with a null code.
 */
@Entity(tableName = "region_table")
data class RegionModel(
    @SerializedName("ServiceFee")
    val serviceFee: Int? = null,
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Code")
    val code: Int? = null,
    @SerializedName("Name")
    val name: String? = null
)
