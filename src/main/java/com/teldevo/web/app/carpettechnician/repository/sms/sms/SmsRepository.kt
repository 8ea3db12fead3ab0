/*
 * Builds one process-wide Retrofit client for the SMS service on first use and exposes its
 * SmsApiService. Kotlin initializes in declaration order, so the interceptor and the init block
 * are ready before smsApiService reads retrofit.
 */
package com.teldevo.web.app.carpettechnician.repository.sms.sms

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SmsRepository {
    private val retrofit: Retrofit
    private val client: OkHttpClient
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // HEADERS logs request and response headers but not bodies.
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    init {
        // ساخت OkHttpClient با استفاده از HttpLoggingInterceptor
        client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
        // ساخت نمونه‌ای از Retrofit
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("carpet.sms", "http://203.0.113.20:25164")) // URL پایه سرویس پیامک
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    val smsApiService: SmsApiService = retrofit.create(SmsApiService::class.java)
}
