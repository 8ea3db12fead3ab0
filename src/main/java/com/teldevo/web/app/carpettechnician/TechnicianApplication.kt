/*
 * Initializes two app-wide helpers at startup and builds the server base URL from the host saved
 * in SecurePrefsManager.
 */
package com.teldevo.web.app.carpettechnician

import android.app.Application
import android.content.Context
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager
import com.teldevo.web.app.carpettechnician.ui.SpotlightHelper
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class TechnicianApplication : Hilt_TechnicianApplication() {
    override fun onCreate() {
        super.onCreate()
        SpotlightHelper.init(this)
        // getCarpetUrl reads these prefs, so it depends on this init having run.
        SecurePrefsManager.init(this)
    }

    companion object {
        fun getCarpetUrl(context: Context): String {
            val carpetUrl: String? = SecurePrefsManager.getString("CARPET_URL", null)
            // A null or empty host gives the fixed fallback. Otherwise the host is placed between
            // the http scheme and an /api/ path.
            return if (!carpetUrl.isNullOrEmpty()) {
                "http://${carpetUrl}/api/"
            } else {
                "http://test/"
            }
        }
    }
}
