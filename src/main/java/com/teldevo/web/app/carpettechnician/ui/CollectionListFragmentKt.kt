package com.teldevo.web.app.carpettechnician.ui

/**
 * File-private log tag for the collection list fragment.
 */
private val TAG: String = "CollectionListFragment"
