/*
 * Drives the pickups screens end to end under Robolectric against a server that StandInServerRule
 * starts fresh for each test. Each test logs in with the seeded account and opens the day's pickup
 * list from the home card with pickups(). It then acts on rows through clicks, drags and dialogs.
 * Results are checked on screen and in the server's stored orders and customers, so each UI action
 * is paired with the state it must leave behind. The private helpers find the list, the current
 * nav destination and any dialog it hosts. waitFor idles the main looper between polls so loads
 * and navigation settle before an assertion runs.
 */
package com.teldevo.web.app.carpettechnician

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.icu.util.Calendar
import android.icu.util.ULocale
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
@Config(qualifiers = "h1200dp") // all four pickups on screen
class PickupsTest {
    /**
     * Before each test the rule starts the server and points the app's address properties at it;
     * after the test it stops the server and clears them. Orders and customers edited in one test
     * therefore never leak into the next.
     */
    @get:Rule val serverRule = StandInServerRule()
    /**
     * This is read when the test class is constructed. It is the same object the rule creates in
     * its own constructor and later starts.
     */
    private val server = serverRule.server
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Logs in and opens today's pickups from the home card. */
    private fun pickups(): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.username.setText(StandInServer.SEED_MOBILE)
        login.binding.password.setText(StandInServer.SEED_PASSWORD)
        login.binding.login.performClick()
        // waitFor polls until login has started its next activity, which happens only after login
        // succeeds. That intent is passed on to build MainActivity, so the main screen gets
        // whatever login put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(login).nextStartedActivity }).setup().get()
        main.findViewById<View>(R.id.layoutJami).performClick()
        // takeIf turns a zero item count into null, so waitFor keeps polling until at least one
        // pickup has loaded. A null adapter also keeps it polling.
        waitFor { main.list().adapter?.itemCount?.takeIf { it > 0 } }
        return main
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.collectionList)
    /**
     * Gives null while the list view is absent and an empty list for an empty adapter. Each row()
     * call waits for that position's view holder; the h1200dp qualifier keeps all four rows laid
     * out.
     */
    private fun MainActivity.names() = list()?.let { l -> (0 until (l.adapter?.itemCount ?: 0)).map { l.row(it).text(R.id.customerFullName) } }
    /**
     * The last fragment in the nav host's child manager is the current destination. The !! throws
     * if the nav host is missing.
     */
    private fun MainActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.fragments.last()
    /**
     * The current screen shows its dialogs as child fragments, so this waits until the newest
     * child is a DialogFragment.
     */
    private fun MainActivity.dialog(): DialogFragment = waitFor { top().childFragmentManager.fragments.lastOrNull() as? DialogFragment }
    /**
     * This member extension takes precedence over the top-level View.text inside this class. A
     * missing view or empty text gives null instead of throwing.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /**
     * Gives null while the layout shows no error.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /** Opens the details of the pickup in the given row. */
    private fun MainActivity.detail(i: Int): View {
        list().row(i).click(R.id.compeleteOrder)
        // The details screen counts as open once its updateLocation view exists. let then swaps
        // that view for the fragment's whole root.
        return waitFor { top().view?.findViewById<View>(R.id.updateLocation)?.let { top().requireView() } }
    }

    @Test
    fun todaysPickupsAreListedAndTheSearchNarrowsThem() {
        val main = pickups()
        assertEquals(listOf("رضا احمدی", "مریم کریمی", "علی رضایی", "حسین نوری"), main.names())
        main.findViewById<EditText>(R.id.searchValue).setText("09123")
        // The filter may apply after setText returns, so the test waits for exactly one row rather
        // than reading the list at once.
        assertEquals(listOf("علی رضایی"), waitFor { main.names()?.takeIf { it.size == 1 } })
    }

    @Test
    fun draggingARowReordersThemAndTheServerKeepsTheOrder() {
        val main = pickups()
        val list = main.list()
        // dy is row 1's top minus row 3's top, less 3 px so the row passes row 1. With 100 px rows
        // at 0, 100, 200 and 300, dy = -203. The drag starts at y 305 and steps up 5 px while y is
        // above 102, which is 41 moves ending at y 100.
        list.drag(3, list.row(1).top - list.row(3).top - 3f) // the last row goes second
        val order = listOf("رضا احمدی", "حسین نوری", "مریم کریمی", "علی رضایی")
        assertEquals(order, main.names())
        // Saving the order is asynchronous, so this waits until the moved order, 504, has tartib
        // 2, its new second position.
        waitFor { server.orders()[504]!!.tartib.takeIf { it == 2 } }
        // Navigating to the list again reloads it from the server. The same order proves the
        // server kept it, not just the adapter.
        main.findNavController(R.id.mainNavHost).navigate(R.id.collectionListFragment) // a fresh list from the server
        waitFor { main.names()?.takeIf { it == order } }
    }

    @Test
    fun theCallDialogListsTheNumbersAndDialsTheChosenOne() {
        val main = pickups()
        main.list().row(0).click(R.id.call)
        val numbers = main.dialog().requireView().findViewById<RecyclerView>(R.id.listItem)
        // row() waits for each of the three positions to be bound.
        val rows = (0..2).map { numbers.row(it) }
        assertEquals(listOf("09121111111 (اصلی)", "02144001122 (اصلی)", "09351111111"), rows.map { it.text(R.id.number) })
        rows[2].click(R.id.call)
        // nextStartedActivity removes the intent from the queue. ACTION_DIAL only opens the
        // dialer, so no CALL_PHONE permission is involved.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09351111111", dial.dataString)
    }

    @Test
    fun theNavigateButtonOpensAGeoView() {
        val main = pickups()
        main.detail(0).click(R.id.img_goToMap)
        val map = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("geo:35.76,51.37", map.dataString)
    }

    @Test
    fun addingAPhoneNumberSavesIt() {
        val main = pickups()
        main.detail(0).click(R.id.addNewTell)
        val dialog = main.dialog().requireView()
        // Submitting an empty field must fail locally, with the error on the TextInputLayout and
        // not on the EditText.
        dialog.click(R.id.accept)
        assertEquals("این فیلد اجباری است", dialog.error(R.id.valueLayout))
        dialog.type(R.id.value, "09122222222") // Maryam's mobile
        dialog.click(R.id.accept)
        // This rejection appears asynchronously, unlike the empty-field error, so the test waits
        // for it.
        assertEquals("شماره متعلق به مشتری دیگری است", waitFor { dialog.error(R.id.valueLayout) })
        dialog.type(R.id.value, "09130000000")
        dialog.click(R.id.accept)
        // The dialog is gone once the details screen has no child fragments left.
        waitFor { main.top().childFragmentManager.fragments.isEmpty().takeIf { it } }
        assertTrue(server.customers()[1001]!!.otherTells.contains("09130000000"))
        // The details list now has two numbers, so it was refreshed after the save.
        assertEquals(2, main.top().requireView().findViewById<RecyclerView>(R.id.otherTells).adapter!!.itemCount)
    }

    @Test
    fun recordingTheGpsLocationStoresItOnTheServer() {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.70; longitude = 51.41; time = System.currentTimeMillis() }
        // The fix is simulated before login, so the LocationManager already has it when the
        // details screen asks for a location.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        val main = pickups()
        main.detail(1).click(R.id.updateLocation) // Maryam: no location yet; the app asks for it
        val ask = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric does not answer permission requests itself, so the test delivers the result.
        // An IntArray of zeros reports PERMISSION_GRANTED (0) for every requested permission.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val confirm = main.dialog().requireView()
        // The confirm dialog shows an address for the fix; the check only needs it to contain this
        // district text.
        assertTrue(confirm.text(R.id.gpsAddressText)!!.contains("منطقه ۱۲"))
        confirm.click(R.id.accept)
        assertEquals("تغییرات با موفقیت انجام شد", waitFor { ShadowToast.getTextOfLatestToast() })
        val maryam = server.customers()[1002]!!
        // A 1e-9 delta allows for floating-point conversion on the way to the server.
        assertEquals(35.70, maryam.lat, 1e-9)
        assertEquals(51.41, maryam.lon, 1e-9)
    }

    @Test
    fun theHistoryListsPastInvoicesAndOpensOne() {
        val main = pickups()
        main.detail(0).click(R.id.customerOrderHistory)
        // The list view can exist before its adapter is set, so the test waits for the adapter.
        val history = waitFor { main.top().view?.findViewById<RecyclerView>(R.id.lstFactorList)?.takeIf { it.adapter != null } }
        assertEquals(1, history.adapter!!.itemCount)
        val row = history.row(0)
        // The price is shown with thousands separators: 540000 becomes "540,000".
        assertEquals("540,000", row.text(R.id.price))
        row.performClick()
        val items = waitFor { main.top().view?.findViewById<RecyclerView>(R.id.invoiceDetails)?.takeIf { it.adapter != null } }
        assertEquals("رضا احمدی", main.top().requireView().text(R.id.customerName))
        // Both the item title and its total, with currency, are read from the invoice's first row.
        assertEquals(listOf("فرش ماشینی", "540,000 تومان"), listOf(R.id.title, R.id.total).map { items.row(0).text(it) })
    }

    /** Opens the row's actions (next), picks one, writes the reason and, to postpone, a date. */
    private fun MainActivity.changeStatus(row: Int, action: Int, reason: String, date: List<Int>? = null) {
        // next opens an action dialog that becomes the top destination itself, not a child of the
        // details screen.
        detail(row).click(R.id.next)
        waitFor { top() as? DialogFragment }.requireView().click(action)
        // The describe screen is recognised by its selectDate view.
        val describe = waitFor { top().takeIf { it.view?.findViewById<View>(R.id.selectDate) != null } }
        if (date != null) {
            describe.requireView().click(R.id.selectDate)
            val picker = waitFor { describe.childFragmentManager.findFragmentByTag("SELECT_DATE") as? DialogFragment }
            val dialog = waitFor { picker.dialog as? AlertDialog }
            val fields = mutableListOf<NumberPicker>()
            // The picker's NumberPickers are collected depth-first, and date is assigned in that
            // order. This assumes the dialog lays out year, month and day in that sequence.
            fun walk(v: View) { if (v is NumberPicker) fields += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(dialog.window!!.decorView)
            date.forEachIndexed { i, v -> fields[i].value = v }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The selectDate label fills in only after the positive button is handled.
            waitFor { describe.requireView().text(R.id.selectDate)?.takeIf { it.isNotEmpty() } }
        }
        describe.requireView().type(R.id.description, reason)
        describe.requireView().click(R.id.accept)
        // The status change is done once the pickup list is shown again.
        waitFor { top().view?.findViewById<View>(R.id.collectionList) }
    }

    @Test
    fun postponeOnlyCollectedAndCancelChangeThePickupsStatus() {
        val main = pickups()
        // Tomorrow is taken in the Persian calendar, as the date picker uses. ICU months are
        // zero-based, hence the +1 on the next line.
        val day = Calendar.getInstance(ULocale("fa_IR@calendar=persian")).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val tomorrow = listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        main.changeStatus(0, R.id.changeDate, "مشتری منزل نیست", tomorrow)
        // The postponed pickup has left the list, so row 0 is now the original second pickup.
        // After this change, row 1 is the original fourth.
        main.changeStatus(0, R.id.onlyCollection, "فقط جمع شد")
        main.changeStatus(1, R.id.cancel, "انصراف مشتری")
        val orders = server.orders()
        // The stored date is year, month and day zero-padded with no separators: 1403, 5 and 9
        // give "14030509".
        assertEquals("%04d%02d%02d".format(*tomorrow.toTypedArray()), orders[501]!!.date)
        // The postponed order keeps status 0 with its new date. The collected and cancelled orders
        // get their own statuses, and the untouched order stays at 0.
        assertEquals(listOf(0, 1, 0, 10), (501..504).map { orders[it]!!.status })
        assertEquals(listOf("علی رضایی"), waitFor { main.names()?.takeIf { it.size == 1 } })
        main.findNavController(R.id.mainNavHost).popBackStack(R.id.homeFragment, false)
        // The home counters reload after the pop. The postponed pickup no longer counts for today,
        // so the total drops from 4 to 3.
        val home = waitFor { main.top().view?.takeIf { it.text(R.id.txt_jamListAll) == "3" } }
        assertEquals(listOf("1", "1", "1"), listOf(R.id.txt_jamListDone, R.id.txt_jamListCancel, R.id.txt_jamListLeft).map { home.text(it) })
    }
}
