/*
 * Hilt module that builds the single AppDatabase instance, stored in the file
 * CarpetCleaningDataBase.
 */
package com.teldevo.web.app.carpettechnician.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import androidx.room.Room
import com.teldevo.web.app.carpettechnician.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataBaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // allowMainThreadQueries lets the blocking DAO calls run on the main thread. The
        // destructive fallback wipes and recreates the tables when the version changes without a
        // migration.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "CarpetCleaningDataBase"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
