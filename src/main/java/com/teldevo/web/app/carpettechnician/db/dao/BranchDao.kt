/*
 * Room DAO for branch_table: replace-on-conflict inserts, a full wipe, and reads of one branch by
 * id or of all branches.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.BranchModel

@Dao
interface BranchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBranch(branchModel: BranchModel)

    @Query("DELETE FROM branch_table")
    suspend fun deleteAllBranch()

    /**
     * Not a suspend function, so it blocks the calling thread; allowMainThreadQueries lets it run
     * on the main thread.
     */
    @Query("SELECT * FROM branch_table WHERE id = :branchId")
    fun getBranch(branchId: Int): BranchModel

    @Query("SELECT * FROM branch_table")
    suspend fun getBranches(): List<BranchModel>

}
