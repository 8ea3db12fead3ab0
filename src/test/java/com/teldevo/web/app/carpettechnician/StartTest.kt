/*
 * Checks that the splash screen starts LoginActivity and finishes once 1.5 s of main-looper time
 * have passed. It then checks that a login screen built from that same intent shows its username,
 * password and login views.
 */
package com.teldevo.web.app.carpettechnician

import android.view.View
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(HostRunner::class)
class StartTest {
    @Test
    fun splashHandsOverToLoginWithItsFields() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleFor advances Robolectric's clock and runs delayed posts, so 1500 ms must cover the
        // splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        for (id in listOf(R.id.username, R.id.password, R.id.login)) {
            assertEquals(View.VISIBLE, login.findViewById<View>(id).visibility)
        }
    }
}
