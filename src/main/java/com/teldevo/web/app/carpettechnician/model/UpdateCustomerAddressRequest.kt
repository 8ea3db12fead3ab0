/*
 * Pairs a required address string with an optional RegionModel that defaults to null.
 */
package com.teldevo.web.app.carpettechnician.model

data class UpdateCustomerAddressRequest(
    val regionModel: RegionModel? = null,
    val address: String
)
