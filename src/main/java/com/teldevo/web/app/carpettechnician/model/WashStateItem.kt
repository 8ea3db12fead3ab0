/*
 * Describes one wash state with an optional fee and title, stored in wash_state_table.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Equality compares fee, id and title, and only id is required.
 */
@Entity(tableName = "wash_state_table")
data class WashStateItem(
    @SerializedName("fee")
    val fee: Int? = null,
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String? = null
)
