package com.teldevo.web.app.carpettechnician.repository

/**
 * File-private, so it cannot collide with other repository TAG constants.
 */
private const val TAG = "InvoiceRepository"
