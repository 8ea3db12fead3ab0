package com.teldevo.web.app.carpettechnician.network

import com.teldevo.web.app.carpettechnician.model.NeshanAddress

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Neshan's reverse geocoding (RetrofitClientInstanceMap's base URL): the address of a point.
 */
interface ReverseServiceMap {
    /**
     * Leading slash: the path resolves from the base URL's host root, dropping any path in it.
     */
    @GET("/v5/reverse")
    fun getReverse(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Call<NeshanAddress>
}
