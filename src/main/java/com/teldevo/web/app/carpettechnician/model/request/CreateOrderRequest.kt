/*
 * Request body for createOrder, carrying the customer, detail text and FM, with driCode defaulting
 * to 0.
 */
package com.teldevo.web.app.carpettechnician.model.request

import com.teldevo.web.app.carpettechnician.model.CustomerModel

data class CreateOrderRequest(
    val customer: CustomerModel,
    var driCode:Int = 0,
    val detail:String,
    val FM:Int
)
