/*
 * Customer group stored by Room in customer_group_table and read by Gson from the JSON keys Code
 * and Name.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "customer_group_table")
data class CustomerGroupModel(
    @PrimaryKey(autoGenerate = true) @SerializedName("Code") val code: Int? = null,
    @SerializedName("Name") val name: String? = null,
)
