/*
 * Request body pairing an action with a value and ids.
 */
package com.teldevo.web.app.carpettechnician.model.request

/**
 * Omitted ids default to 0 and value to an empty string.
 */
data class AddNewValueRequest(
    val action: String,
    var value: String = "",
    val id: Int = 0,
    val branchId: Int = 0,
)
