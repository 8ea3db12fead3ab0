/*
 * Room DAO for wash_state_table; inserting an item with an existing primary key replaces that row,
 * and the read returns every stored row.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.WashStateItem

@Dao
interface WashStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWashState(washStateItem: WashStateItem)

    @Query("DELETE FROM wash_state_table")
    suspend fun deleteAllWashState()

    @Query("SELECT * FROM wash_state_table")
    suspend fun getWashState(): List<WashStateItem>
}
