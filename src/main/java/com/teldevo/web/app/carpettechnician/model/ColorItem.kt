/*
 * Gson-mapped color stored by Room in color_table; rows with the same numeric code are the same
 * row.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "color_table")
data class ColorItem(
    @SerializedName("Color") val color:String?=null,
    @PrimaryKey @SerializedName("Code") val code:Int
)
