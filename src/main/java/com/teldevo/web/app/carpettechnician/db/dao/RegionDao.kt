/*
 * Room DAO for region_table with replace-on-conflict inserts, a full wipe and two reads, all
 * suspend calls.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.RegionModel

@Dao
interface RegionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegion(regionModel: RegionModel)

    @Query("DELETE FROM region_table")
    suspend fun deleteAllRegion()

    /**
     * Returns every region whose code column equals the argument, or an empty list when none
     * match.
     */
    @Query("SELECT * FROM region_table WHERE code = :code")
    suspend fun getAllItem(code: Int): List<RegionModel>

    @Query("SELECT * FROM region_table")
    suspend fun getAllRegion(): List<RegionModel>

}
