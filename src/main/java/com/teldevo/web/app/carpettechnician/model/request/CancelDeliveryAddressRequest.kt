/*
 * Request body that cancels by factorId with a description.
 */
package com.teldevo.web.app.carpettechnician.model.request

/**
 * The names start null and are var, so they can be set later.
 */
data class CancelDeliveryAddressRequest(
    val description: String,
    val factorId: Int,
    var firstname: String? = null,
    var lastname: String? = null,
)
