/*
 * Holds a token string and a date string, both required and non-null.
 */
package com.teldevo.web.app.carpettechnician.model

data class LoginResponse(
    val token: String,
    val date: String
)
