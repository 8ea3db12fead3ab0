/*
 * Holds one required, non-null mobile string.
 */
package com.teldevo.web.app.carpettechnician.model

data class GetIpRequest(
    val mobile: String
)
