/*
 * Reports connectivity through the deprecated NetworkInfo API, hence the suppression; when there
 * is no active network, the result is false.
 */
package com.teldevo.web.app.carpettechnician.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** True when there is a connected network. */
    @Suppress("DEPRECATION")
    fun hasInternetConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
