package com.teldevo.web.app.carpettechnician.ui

/**
 * Log tag for this screen's log output.
 */
private const val TAG = "DeliveryListFragment"
