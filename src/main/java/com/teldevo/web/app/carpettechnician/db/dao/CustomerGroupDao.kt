/*
 * Room DAO for customer_group_table. It saves one group at a time, replacing any row with the same
 * key, wipes the table, and reads every row; all three are suspend calls.
 */
package com.teldevo.web.app.carpettechnician.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel

@Dao
interface CustomerGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomerGroup(customerGroupModel: CustomerGroupModel)

    @Query("DELETE FROM customer_group_table")
    suspend fun deleteAllCustomerGroup()

    @Query("SELECT * FROM customer_group_table")
    suspend fun getCustomerGroups(): List<CustomerGroupModel>
}
