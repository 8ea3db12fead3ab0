/*
 * Gson reads this class from JSON, and Room stores it as a row of branch_table. Each
 * SerializedName maps a property to its JSON key; defaultUnit is read from the key "defultUnit".
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "branch_table")
data class BranchModel(

    @field:SerializedName("tell")
    val tell: String? = null,

    @field:SerializedName("defultUnit")
    val defaultUnit: String? = null,

    @field:SerializedName("logo")
    val logo: String? = null,

    @PrimaryKey(autoGenerate = true)
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("smsSetting")
    val smsSetting: String? = null,

    @field:SerializedName("branchName")
    val branchName: String? = null,

    @field:SerializedName("defCityCode")
    val defCityCode: String? = null,

    @field:SerializedName("defServiceFee")
    val defServiceFee: Int? = null
)
