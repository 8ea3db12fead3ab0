/*
 * Holds one SharedPreferences instance, encrypted on API 23 and later, behind typed get and put
 * helpers. init(context) must run first: every accessor goes through checkInit, which throws
 * IllegalStateException until then. Later init calls do nothing.
 */
package com.teldevo.web.app.carpettechnician.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object SecurePrefsManager {

    private var sharedPrefs: SharedPreferences? = null

    fun init(context: Context) {
        if (sharedPrefs != null) return

        // Both branches use the same file name, myPrefs. The master key is kept in the Android
        // Keystore. Key names are encrypted with deterministic AES256-SIV so lookups by name still
        // match, and values are encrypted with AES256-GCM.
        sharedPrefs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                "myPrefs",
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            context.getSharedPreferences(
                "myPrefs",
                Context.MODE_PRIVATE
            ) // fallback
        }
    }

    private fun checkInit(): SharedPreferences {
        return sharedPrefs
            ?: throw IllegalStateException("SecurePrefsManager is not initialized. Call init(context) first.")
    }

    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously, without
     * reporting failure.
     */
    fun putString(key: String, value: String) = checkInit().edit().putString(key, value).apply()
    fun getString(key: String, defaultValue: String? = null) =
        checkInit().getString(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = checkInit().edit().putBoolean(key, value).apply()
    fun getBoolean(key: String, defaultValue: Boolean = false) =
        checkInit().getBoolean(key, defaultValue)

    fun remove(key: String) = checkInit().edit().remove(key).apply()
    fun clear() = checkInit().edit().clear().apply()
    fun isInitialized(): Boolean = sharedPrefs != null
}
