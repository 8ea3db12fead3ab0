package com.teldevo.web.app.carpettechnician

import android.os.Looper
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Waits (idling the main looper) until [value] gives non-null, at most 30 s. */
fun <T> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun login(mobile: String, password: String): LoginActivity {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.binding.username.setText(mobile)
    activity.binding.password.setText(password)
    activity.binding.login.performClick()
    return activity
}

/** Logs in with the seeded account and opens the MainActivity that login starts. */
fun home(): MainActivity {
    val activity = login(StandInServer.SEED_MOBILE, StandInServer.SEED_PASSWORD)
    val next = waitFor { shadowOf(activity).nextStartedActivity }
    assertEquals(MainActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}
