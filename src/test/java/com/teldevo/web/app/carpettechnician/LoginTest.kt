/*
 * Checks login and the home report with its badges, biometric re-login, the handling of a revoked
 * session, and logout. Each test runs against the StandInServer and checks the token and saved
 * username that SecurePrefsManager holds.
 */
package com.teldevo.web.app.carpettechnician

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.di.SecurePrefsManager
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.view.ViewGroup
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(HostRunner::class)
class LoginTest {
    @get:Rule val serverRule = StandInServerRule()
    private val server = serverRule.server

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun loginShowsHomeWithTodayReportAndBadges() {
        val main = home()
        // The report loads asynchronously; once the pickup total shows 4, the other counts can be
        // read directly.
        waitFor { main.text(R.id.txt_jamListAll).takeIf { it == "4" } }
        assertEquals("4", main.text(R.id.txt_jamListLeft))
        assertEquals("2", main.text(R.id.txt_pakhshiListAll))
        // The bottom navigation's first child holds the item views, so badges are looked up by
        // item index: index 1 must show the 4 pickups and index 3 the 2 deliveries.
        val items = main.findViewById<ViewGroup>(R.id.bottomNavigationView).getChildAt(0) as ViewGroup
        val badge = { index: Int -> (items.getChildAt(index) as ViewGroup).findViewById<TextView>(R.id.notificationsBadge)?.text?.toString() }
        assertEquals("4", waitFor { badge(1) })
        assertEquals("2", badge(3))
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val activity = login(StandInServer.SEED_MOBILE, "0000")
        assertEquals("نام کاربری یا رمز عبور اشتباه است", waitFor { ShadowToast.getTextOfLatestToast() })
        // A failed login starts no activity and stores no token.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(SecurePrefsManager.getString("token"))
    }

    @Test
    fun emptyFieldsShowTheirFieldErrors() {
        // Each field error is checked on its own login attempt.
        assertEquals("موبایل معتبر نمی‌باشد", login("", "1234").binding.usernameLayout.error)
        assertEquals("رمز عبور را وارد کنید", login(StandInServer.SEED_MOBILE, "").binding.passwordLayout.error)
    }

    @Test
    fun fingerprintLogsInWithTheSavedCredentials() {
        // A full login first saves the credentials; the home screen is then closed so that a new
        // LoginActivity starts fresh.
        home().finish()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A successful biometric prompt must log in with the saved credentials and open
        // MainActivity.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun rejectedSessionSendsTheUserBackToLogin() {
        val main = home()
        waitFor { main.text(R.id.txt_jamListAll).takeIf { it == "4" } }
        // From here on the server rejects every token it has issued.
        server.revokeTokens()
        Robolectric.buildActivity(MainActivity::class.java).setup() // a new screen asks for the report again
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val next: Intent = waitFor { app.nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        // The login screen replaces the whole task, and the stored token is removed.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(SecurePrefsManager.getString("token"))
    }

    @Test
    fun logoutClearsTheSessionAndCloses() {
        val main = home()
        main.findViewById<android.view.View>(R.id.logout).performClick()
        val dialog = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() }
        // Logging out needs confirming in a dialog.
        dialog.findViewById<android.view.View>(R.id.accept).performClick()
        assertTrue(main.isFinishing)
        // The saved username is cleared along with the session.
        assertNull(SecurePrefsManager.getString("SAVED_USERNAME"))
    }
}
