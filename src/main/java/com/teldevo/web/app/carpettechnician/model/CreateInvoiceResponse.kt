/*
 * Carries the result of creating an invoice; every field defaults to null, so any may be absent.
 */
package com.teldevo.web.app.carpettechnician.model

data class CreateInvoiceResponse(
    val invoiceNumber: String? = null,
    val smsValue : String? = null,
    val priFactId : Int? = null,
    val invoiceItems: List<InvoiceItem>? = null
)
