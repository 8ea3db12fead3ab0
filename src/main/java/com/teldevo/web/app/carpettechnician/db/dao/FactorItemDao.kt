/*
 * Room DAO for factor_item_table, which holds FactorItemResponse rows. It offers
 * replace-on-conflict inserts, a full wipe and a read of all rows, all as suspend calls.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.FactorItemResponse

@Dao
interface FactorItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFactorItem(factorItemResponse: FactorItemResponse)

    @Query("DELETE FROM factor_item_table")
    suspend fun deleteAllFactorItem()

    @Query("SELECT * FROM factor_item_table")
    suspend fun getFactorItem(): List<FactorItemResponse>
}
