/*
 * Carries the data for creating an invoice: its items, delivery date, customer code, discounts,
 * prepayment, service and VAT, plus who created and collected it.
 */
package com.teldevo.web.app.carpettechnician.model.request

import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.model.UpdateCustomerAddressRequest

/**
 * id and actionType default to 1, and invoiceItems has no default and cannot be null.
 * collectionId, the user fields, updateCustomerAddressRequest and VatAmount default to null, but
 * the other nullable fields have no default and must still be passed. Only the userCollection,
 * userCreate and updateCustomerAddressRequest fields are var, so they can be set after the object
 * is built.
 */
data class CreateInvoiceRequest ( val id: Int = 1,
                                  val invoiceItems: List<InvoiceItem>,
                                  val actionType: Byte = 1,
                                  val deliveryDate : String?,
                                  val customerCode:Int?,
                                  val smsIncludeLink : Boolean?,
                                  val discountPercent : Int? ,
                                  val discountAmount : Int?,
                                  val detail:String?,
                                  val service : Int?,
                                  val collectionId: Int? = null,
                                  var userCollectionName : String? = null,
                                  var userCollectionId : Int? = null,
                                  val prePayment : Int?,
                                  var userCreateId : Int? = null,
                                  var userCreateNamed : String? = null,
                                  var updateCustomerAddressRequest : UpdateCustomerAddressRequest?=null,
                                  val VatAmount : Int? =null
)
