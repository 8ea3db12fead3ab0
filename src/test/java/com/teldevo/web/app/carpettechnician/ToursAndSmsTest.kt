package com.teldevo.web.app.carpettechnician

import android.app.Activity
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTargetView
import com.teldevo.web.app.carpettechnician.repository.sms.sms.SmsActivity
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ToursAndSmsTest {
    private val server = StandInServer(0)

    @Before
    fun startServer() {
        server.start()
        System.setProperty("carpet.bootstrap", server.baseUrl())
        System.setProperty("carpet.sms", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("carpet.bootstrap")
        System.clearProperty("carpet.sms")
    }

    private fun Activity.tourShown() = (window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).any { decor.getChildAt(it) is TapTargetView }
    }

    @Test
    fun homeTourShowsOnTheFirstVisitOnly() {
        waitFor { home().takeIf { it.tourShown() } }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { again.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() }
        assertFalse(again.tourShown())
    }

    @Test
    fun sendSmsDeliversTheMessageToTheGateway() {
        Robolectric.buildActivity(SmsActivity::class.java).setup().get().sendSms()
        val sms = waitFor { server.sentSms().firstOrNull() }
        assertEquals("09000000000", sms["to_num"])
        assertEquals("1000000000", sms["source_num"])
    }
}
