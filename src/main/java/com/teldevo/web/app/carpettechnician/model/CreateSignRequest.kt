/*
 * Bundles a picture string, name and type with a nullable FactorId, all as mutable vars.
 */
package com.teldevo.web.app.carpettechnician.model

data class CreateSignRequest(
    var pic: String,
    var FactorId: Int?,
    var name: String,
    var type: String,
)
