package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Reverse geocoding answer; status is "OK" when an address was found.
 */
data class NeshanAddress(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("formatted_address")
    var address: String? = null,
)
