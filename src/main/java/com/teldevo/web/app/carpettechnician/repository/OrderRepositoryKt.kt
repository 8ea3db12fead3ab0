/*
 * Declares a private top-level log tag string, visible only inside this source file.
 */
package com.teldevo.web.app.carpettechnician.repository

private const val TAG = "OrderRepository"
