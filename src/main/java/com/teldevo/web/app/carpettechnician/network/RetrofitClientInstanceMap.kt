/*
 * Lazily builds and caches one Gson-backed Retrofit instance for the map service, with its base
 * URL taken from the carpet.map system property or the built-in default.
 */
package com.teldevo.web.app.carpettechnician.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstanceMap {
    private var retrofit: Retrofit? = null
    /**
     * The getter reads the property on each access, but it is only used on the first build, so a
     * later change has no effect.
     */
    private val BASE_URL get() = System.getProperty("carpet.map", "https://api.neshan.org")

    fun getRetrofitInstance(): Retrofit? {
        val client = OkHttpClient.Builder()
            .build()

        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        return retrofit
    }
}
