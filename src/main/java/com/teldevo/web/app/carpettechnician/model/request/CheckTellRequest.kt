/*
 * Request body for a search by type and value within a branch.
 */
package com.teldevo.web.app.carpettechnician.model.request

/**
 * All three fields are required and have no defaults.
 */
data class CheckTellRequest(
    val searchType: String,
    val searchValue: String,
    val branchId: Int,
)
