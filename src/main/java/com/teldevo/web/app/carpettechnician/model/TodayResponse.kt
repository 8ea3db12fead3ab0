/*
 * Carries today's counts for collections, deliveries and factors as Gson-mapped fields whose
 * Kotlin names match their JSON keys.
 */
package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Every count is a mutable nullable Int that defaults to null, so readers must handle a missing
 * count.
 */
data class TodayResponse(

    @SerializedName("collectionCount")
    var collectionCount: Int? = null,

    @SerializedName("collectionDone")
    var collectionDone: Int? = null,

    @SerializedName("collectionLeft")
    var collectionLeft: Int? = null,

    @SerializedName("collectionCancel")
    var collectionCancel: Int? = null,


    @SerializedName("deliveryCount")
    var deliveryCount: Int? = null,

    @SerializedName("deliveryDone")
    var deliveryDone: Int? = null,


    @SerializedName("factorCount")
    var factorCount: Int? = null,


    @SerializedName("deliveryCancel")
    var deliveryCancel: Int? = null,


    )
