/*
 * Room row for defect_table, also mapped by Gson; each code identifies one row.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "defect_table")
data class DefectItem(
    @PrimaryKey
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Oub")
    val oub: String? = null
)
