/*
 * Room DAO for user_info_table: save with replace-on-conflict, delete all rows, and read a single
 * row.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.UserInfo

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserInfo(userInfo: UserInfo)

    @Query("DELETE FROM user_info_table")
    suspend fun deleteUserInfo()

    /**
     * When the table holds several rows, Room returns the first one the query yields.
     */
    @Query("SELECT * FROM user_info_table")
    suspend fun getUserInfo(): UserInfo
}
