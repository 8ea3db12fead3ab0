/*
 * Hilt module that exposes one app-wide ReverseServiceMap, built from the map Retrofit instance;
 * @Singleton makes Hilt create it only once per singleton component.
 */
package com.teldevo.web.app.carpettechnician.network

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideReverseService(): ReverseServiceMap {
        return RetrofitClientInstanceMap.getRetrofitInstance()?.create(ReverseServiceMap::class.java)!!
    }
}
