/*
 * Builds the networking stack as app-wide singletons: a logging interceptor, one OkHttpClient
 * shared by two Retrofit builders, and the ApiService. The ApiService gets its own Retrofit, whose
 * base URL comes from TechnicianApplication.getCarpetUrl. Because the service is a singleton, that
 * URL is read once, at first injection.
 */
package com.teldevo.web.app.carpettechnician.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import com.teldevo.web.app.carpettechnician.TechnicianApplication
import com.teldevo.web.app.carpettechnician.network.ApiService
import com.teldevo.web.app.carpettechnician.network.ResponseInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs headers and the full request and response bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(responseInterceptor: ResponseInterceptor): OkHttpClient {
        // Calls provideLoggingInterceptor directly, so this client gets its own logger instance.
        // The response interceptor runs before the logger. Only the connect timeout is raised;
        // read and write timeouts keep the OkHttp defaults.
        return OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(responseInterceptor)
            .addInterceptor(provideLoggingInterceptor())
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("carpet.bootstrap", "http://203.0.113.10:59468") + "/api/delivery/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideServiceWithCarpetUrl(
        client: OkHttpClient, @ApplicationContext context: Context
    ): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(TechnicianApplication.getCarpetUrl(context))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit.create(ApiService::class.java)
    }
}
