package com.teldevo.web.app.carpettechnician

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** The stand-in server for one test: started, with every address setting pointing at it, and stopped after. */
class StandInServerRule : ExternalResource() {
    val server = StandInServer(0)
    private val settings = listOf("carpet.bootstrap", "carpet.sms", "carpet.map")

    override fun before() {
        server.start()
        // Set only after start(), when baseUrl() is read. The app takes its addresses from these
        // properties.
        settings.forEach { System.setProperty(it, server.baseUrl()) }
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli()) // the device's date is the server's
    }

    override fun after() {
        server.stop()
        // Cleared so that no later test reaches this test's stopped server.
        settings.forEach { System.clearProperty(it) }
    }
}

fun View.click(id: Int) = findViewById<View>(id).performClick()
fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
/**
 * Waits until row i is bound. A row that is never laid out gets no holder, so waiting for it times
 * out.
 */
fun RecyclerView.row(i: Int): View = waitFor { findViewHolderForAdapterPosition(i)?.itemView }

/** Draws one stroke from (20, 10) to (220, 110) on this view, as a finger would. */
fun View.scribble() {
    val t = SystemClock.uptimeMillis()
    // y is x / 2, so the points are (20, 10), (120, 60) and (220, 110). All three events share
    // time t.
    listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 220f).forEach { (action, x) ->
        dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
    }
}

/** Long-presses row [i] and drags it [dy] pixels (up when negative) in 5 px steps, then lets go. */
fun RecyclerView.drag(i: Int, dy: Float) {
    val down = SystemClock.uptimeMillis()
    // 5 px below the row's top so the press lands inside the row.
    var y = row(i).top + 5f
    val stop = y + dy
    fun touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10f, y, 0))
    touch(MotionEvent.ACTION_DOWN)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // long press starts the drag
    // This moves until y passes stop. The last step overshoots by less than 5 px.
    while (if (dy < 0) y > stop else y < stop) {
        y += if (dy < 0) -5f else 5f
        touch(MotionEvent.ACTION_MOVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    touch(MotionEvent.ACTION_UP)
}

/** Waits (idling the main looper) until [value] gives non-null, at most 30 s. */
fun <T> waitFor(value: () -> T?): T {
    // This uses wall-clock time, not Robolectric's clock, which only moves when idled.
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // Throws IllegalStateException "timed out" after 30 s. A value that is ready at once
        // returns without any sleep.
        check(System.currentTimeMillis() < end) { "timed out" }
        // A real sleep lets work on other threads, such as server answers, finish before the next
        // idle.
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
