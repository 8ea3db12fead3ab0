/*
 * Room DAO for defect_table; insert and read block the calling thread, and only the delete
 * suspends.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.DefectItem

@Dao
interface DefectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDefect(defectItem: DefectItem)

    @Query("DELETE FROM defect_table")
    suspend fun deleteAllDefect()

    @Query("SELECT * FROM defect_table")
    fun getDefect(): List<DefectItem>

}
