/*
 * Declares the Room database with eight tables, one per listed entity class, and an abstract
 * accessor for each table's DAO. Room generates the concrete subclass, and DataBaseModule builds a
 * single instance of it, so every DAO handed out works on the same database file.
 */
package com.teldevo.web.app.carpettechnician.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.teldevo.web.app.carpettechnician.db.dao.BranchDao
import com.teldevo.web.app.carpettechnician.db.dao.ColorDao
import com.teldevo.web.app.carpettechnician.db.dao.CustomerGroupDao
import com.teldevo.web.app.carpettechnician.db.dao.DefectDao
import com.teldevo.web.app.carpettechnician.db.dao.FactorItemDao
import com.teldevo.web.app.carpettechnician.db.dao.RegionDao
import com.teldevo.web.app.carpettechnician.db.dao.UserInfoDao
import com.teldevo.web.app.carpettechnician.db.dao.WashStateDao
import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.ColorItem
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.DefectItem
import com.teldevo.web.app.carpettechnician.model.FactorItemResponse
import com.teldevo.web.app.carpettechnician.model.RegionModel
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.model.WashStateItem

/**
 * Raising version without a migration triggers the destructive fallback set in DataBaseModule,
 * which drops and recreates every table and loses all stored rows. exportSchema = false skips
 * writing the schema JSON.
 */
@Database(entities = [RegionModel::class, BranchModel::class, FactorItemResponse::class, WashStateItem::class,
    DefectItem::class, CustomerGroupModel::class, ColorItem::class, UserInfo::class], version = 15, exportSchema = false)
/**
 * Registers Converters, so entity fields whose types Room cannot store directly are converted to
 * and from column values.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun RegionDao(): RegionDao
    abstract fun BranchDao(): BranchDao
    abstract fun FactorItemDao(): FactorItemDao
    abstract fun WashStateDao(): WashStateDao
    abstract fun DefectDao(): DefectDao
    abstract fun CustomerGroupDao(): CustomerGroupDao
    abstract fun ColorDao(): ColorDao
    abstract fun userInfoDao(): UserInfoDao
}
