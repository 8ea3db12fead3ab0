package com.teldevo.web.app.carpettechnician.model

/**
 * subItem may be null and may contain null entries.
 */
data class FactorItemResponse(
    val id: Int,
    val mainItem: MainItem? = null,
    val subItem: List<SubItemItem?>? = null
)
