/*
 * Carries a single required string field named PDSWE, with no default.
 */
package com.teldevo.web.app.carpettechnician.model

data class IpResponse(
    val PDSWE: String
)
