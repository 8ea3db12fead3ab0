/*
 * Holds an optional main item and an optional sub item, both null by default.
 */
package com.teldevo.web.app.carpettechnician.model

data class FactorItemForAdapter(
    val mainItem: MainItem? = null,
    val subItem: SubItemItem? = null
)
