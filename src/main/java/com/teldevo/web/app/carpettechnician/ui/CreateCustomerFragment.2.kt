package com.teldevo.web.app.carpettechnician.ui

/**
 * Log tag naming the create-customer screen.
 */
private const val TAG = "CreateCustomerFragment"
