package com.teldevo.web.app.carpettechnician.repository

/**
 * Private to this file, so every repository file can declare its own TAG.
 */
private const val TAG = "BaseInfoRepository"
