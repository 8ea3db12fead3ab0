/*
 * Checks that each TapTargetView tour appears on a screen's first visit only, and that SmsActivity
 * sends an SMS through the server. A tour is detected as a TapTargetView child of the window's
 * decor view. It is finished by calling its listener's onTargetClick for each target in turn. A
 * second visit inside the same test must show no tour, so the record of the first visit outlives
 * the activity that showed it.
 */
package com.teldevo.web.app.carpettechnician

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.getkeepsafe.taptargetview.TapTargetView
import com.teldevo.web.app.carpettechnician.repository.sms.sms.SmsActivity
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(HostRunner::class)
class ToursAndSmsTest {
    @get:Rule val serverRule = StandInServerRule()
    private val server = serverRule.server

    private fun Activity.tourShown() = (window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).any { decor.getChildAt(it) is TapTargetView }
    }

    @Test
    fun homeTourShowsOnTheFirstVisitOnly() {
        // waitFor calls home() on every poll, so each retry logs in again and builds a new
        // MainActivity until one shows the tour.
        waitFor { home().takeIf { it.tourShown() } }
        // This activity is built without login's intent, as a later launch would be.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits for the nav host's first screen before checking that no tour was added.
        waitFor { again.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() }
        assertFalse(again.tourShown())
    }

    private fun Activity.tour() = (window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().firstOrNull()
    }

    /** Taps each target of the running tour, as the user would, until the tour is over. */
    private fun Activity.finishTour() {
        while (true) {
            // Idling two seconds lets the tour animate in or move to its next target before the
            // decor is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val view = tour() ?: return
            // The listener field is private, so it is read by reflection. Calling onTargetClick
            // acts as a tap on the current target.
            val listener = TapTargetView::class.java.getDeclaredField("listener").apply { isAccessible = true }
            (listener.get(view) as TapTargetView.Listener).onTargetClick(view)
        }
    }

    /** Opens a screen twice: its tour runs the first time, until finished, and not the second. */
    private fun MainActivity.tourOnce(open: () -> Unit) {
        val nav = findNavController(R.id.mainNavHost)
        open()
        waitFor { tour() }
        finishTour()
        // Popping back returns to the previous screen, so open() can reach this screen a second
        // time.
        nav.popBackStack()
        open()
        // This waits as long as finishTour does, so a tour that would show has time to appear
        // before it is asserted absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(tour())
        nav.popBackStack()
    }

    @Test
    fun screenToursRunOnceFinished() {
        val main = home()
        // The home tour runs first and must be finished, or its overlay would still be on the
        // decor.
        main.finishTour()
        val nav = main.findNavController(R.id.mainNavHost)
        // Waiting for position 0's view holder makes sure the list has loaded and bound its first
        // pickup.
        val firstRow = { waitFor { main.findViewById<RecyclerView>(R.id.collectionList)?.findViewHolderForAdapterPosition(0) } }
        main.tourOnce { nav.navigate(R.id.collectionListFragment); firstRow() }
        // The list is opened again as the base for the details tour, because tourOnce popped it.
        nav.navigate(R.id.collectionListFragment)
        main.tourOnce { firstRow().itemView.findViewById<View>(R.id.compeleteOrder).performClick() }
        main.tourOnce { nav.navigate(R.id.createCustomerFragment) }
        main.tourOnce { // the invoice screen, from a pickup's "create invoice"
            // This returns to the list without popping it, then opens the first pickup's details
            // and its next actions to reach createInvoice.
            nav.popBackStack(R.id.collectionListFragment, false)
            firstRow().itemView.findViewById<View>(R.id.compeleteOrder).performClick()
            waitFor { main.findViewById<View>(R.id.updateLocation) }
            main.findViewById<View>(R.id.next).performClick()
            waitFor { main.supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.fragments.last().view?.findViewById<View>(R.id.createInvoice) }.performClick()
        }
    }

    @Test
    fun sendSmsDeliversTheMessageToTheGateway() {
        // sendSms is called directly; the test needs no button press to send.
        Robolectric.buildActivity(SmsActivity::class.java).setup().get().sendSms()
        // The server records each SMS it receives, so the test waits until one has arrived.
        val sms = waitFor { server.sentSms().firstOrNull() }
        assertEquals("09000000000", sms["to_num"])
        assertEquals("1000000000", sms["source_num"])
    }
}
