/*
 * Carries username and password; type defaults to 2 unless a caller sets it.
 */
package com.teldevo.web.app.carpettechnician.model

data class LoginRequest(
    val type: Int = 2,
    val username: String,
    val password: String
)
