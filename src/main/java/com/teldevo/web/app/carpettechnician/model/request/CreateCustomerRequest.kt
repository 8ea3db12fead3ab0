/*
 * Carries what a caller sends to create a customer: name, phone numbers, address, map coordinates,
 * and the group, region and branch the customer belongs to.
 */
package com.teldevo.web.app.carpettechnician.model.request

import com.teldevo.web.app.carpettechnician.model.BranchModel
import com.teldevo.web.app.carpettechnician.model.CustomerGroupModel
import com.teldevo.web.app.carpettechnician.model.RegionModel

/**
 * Every field is nullable and has no default, so each one must be passed when the object is built,
 * even if only as null.
 */
data class CreateCustomerRequest(
    val firstname: String?,
    val lastname: String?,
    val mobile: String?,
    val address: String?,
    val customerGroup: CustomerGroupModel?,
    val region: RegionModel?,
    val description : String?,
    val tell: String?,
    val branchModel: BranchModel?,
    val lat: Double?,
    val lon: Double?,
    val otherTells : ArrayList<String>?,

    )
