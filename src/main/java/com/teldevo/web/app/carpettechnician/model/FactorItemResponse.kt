/*
 * Room row keyed by id; mainItem's fields are stored as columns prefixed "main_", and subItem is
 * stored as a single column.
 */
package com.teldevo.web.app.carpettechnician.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Embedded
@Entity(tableName = "factor_item_table")
data class FactorItemResponse(
    @PrimaryKey val id: Int,
    @Embedded(prefix = "main_") val mainItem: MainItem? = null,
    val subItem: List<SubItemItem?>? = null
)
