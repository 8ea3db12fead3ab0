/*
 * Request body that sets a status of a given type, with the date in txtDateOK.
 */
package com.teldevo.web.app.carpettechnician.model.request

/**
 * orderId, subCode and driCode start null and detail starts empty; all four are var, so they can
 * be filled in after construction.
 */
data class ChangeStatusRequest(
    val type: Int,
    var orderId: Int? = null,
    val status: Int,
    val txtDateOK: String,
    var subCode: Int? = null,
    var driCode: Int? = null,
    var detail: String = "",
)
