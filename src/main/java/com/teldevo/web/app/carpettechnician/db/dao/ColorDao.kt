/*
 * Room DAO for color_table; inserting a color whose primary key already exists replaces that row
 * instead of failing.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.ColorItem

@Dao
interface ColorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertColor(colorItem: ColorItem)

    @Query("DELETE FROM color_table")
    suspend fun deleteAllColors()

    @Query("SELECT * FROM color_table")
    suspend fun getColors(): List<ColorItem>
}
