/*
 * Provides one app-wide coroutine scope, injectable under the @ApplicationScope qualifier.
 */
package com.teldevo.web.app.carpettechnician.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * With SupervisorJob, a failed child does not cancel the scope or its siblings. No dispatcher
     * is given, so launches run on Dispatchers.Default.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun provideApplicationScope() = CoroutineScope(SupervisorJob())
}
