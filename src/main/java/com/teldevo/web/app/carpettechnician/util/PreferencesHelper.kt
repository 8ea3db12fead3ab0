package com.teldevo.web.app.carpettechnician.util

import android.app.Application
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager

/**
 * Tutorial flags, kept in the app's preferences so that logging out (SecurePrefsManager.clear)
 * clears them too.
 */
class PreferencesHelper(application: Application) {
    /**
     * Runs init on every construction, before this helper reads or writes any flag.
     */
    init {
        SecurePrefsManager.init(application)
    }

    /**
     * A key that was never set reads as false.
     */
    fun isTutorialShown(key: String): Boolean = SecurePrefsManager.getBoolean(key, false)

    fun setTutorialShown(key: String) = SecurePrefsManager.putBoolean(key, true)
}
