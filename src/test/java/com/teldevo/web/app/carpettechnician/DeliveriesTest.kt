/*
 * Drives the delivery list, delivery and return, and the my-invoices screens (list, reprint, edit)
 * against a StandInServer whose invoice, image and user maps the tests seed directly and check
 * afterwards. Each test logs in through home() and moves between screens by clicking views.
 * Because loading is asynchronous, each step waits on a waitFor block whose takeIf yields a value
 * only once the expected state appears. top() and screen() find the current destination inside the
 * nav host, so later steps run only after a navigation has finished. Seeded data gives two
 * deliveries (1002, 1003) and three own invoices (1001 to 1003).
 */
package com.teldevo.web.app.carpettechnician

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.stubs.StandInServer
import com.teldevo.web.app.carpettechnician.ui.DeliveryListFragment
import com.teldevo.web.app.carpettechnician.ui.MyInvoiceFragment
import com.teldevo.web.app.carpettechnician.ui.PrintHonam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

@RunWith(HostRunner::class)
@Config(qualifiers = "h1200dp")
class DeliveriesTest {
    /**
     * The rule provides this test's server; its maps are read for assertions and edited before
     * navigating to set up a case.
     */
    @get:Rule val serverRule = StandInServerRule()
    private val server = serverRule.server
    private lateinit var main: MainActivity

    /**
     * The current destination is the last fragment in the nav host's child manager, so a
     * DialogFragment added there also becomes top(), which returningAnInvoiceNeedsAReason relies
     * on.
     */
    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.fragments.last()
    /**
     * Waits until the top fragment's view contains [id]; an id found only on one screen therefore
     * marks that navigation as finished before its views are used.
     */
    private fun screen(id: Int): View = waitFor { top().view?.takeIf { it.findViewById<View>(id) != null } }
    /**
     * Reads the customer name at every adapter position in order, so equality checks compare both
     * the rows and their order.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).text(R.id.customerName) }

    /** Logs in and opens today's deliveries from the home card. */
    private fun deliveries(): RecyclerView {
        main = home()
        main.findViewById<View>(R.id.layoutPakhshii).performClick()
        // The list is returned only once both seeded deliveries are bound, so callers never work
        // with a half-loaded list.
        return waitFor { main.findViewById<RecyclerView>(R.id.listItems)?.takeIf { it.adapter?.itemCount == 2 } }
    }

    @Test
    fun deliveriesAreListedSearchedAndReordered() {
        val list = deliveries()
        assertEquals(listOf("سارا محمدی", "علی رضایی"), list.names())
        main.findViewById<EditText>(R.id.searchValue).setText("09123")
        // Filtering is asynchronous; the wait ends once a single row is left, and that row must be
        // invoice 1003's customer.
        assertEquals(listOf("علی رضایی"), waitFor { list.names().takeIf { it.size == 1 } })
        // Clearing the search restores both rows, which the drag below needs.
        main.findViewById<EditText>(R.id.searchValue).setText("")
        list.drag(0, list.row(1).height + 10f) // the first row goes below the second
        assertEquals(listOf("علی رضایی", "سارا محمدی"), list.names())
        // The new order reaches the server asynchronously, so the test first waits for 1003 to get
        // position 1 and only then checks that 1002 moved to 2.
        waitFor { server.invoices()[1003]!!.tartib.takeIf { it == 1 } }
        assertEquals(2, server.invoices()[1002]!!.tartib)
    }

    /** Opens the details of delivery [i] ("delivery": deliver / return). */
    private fun delivery(i: Int): View {
        deliveries().row(i).click(R.id.completeOrder)
        // The details screen is returned only after its item list has an adapter, that is, once
        // the invoice has loaded.
        return screen(R.id.invoiceDetails).also { d -> waitFor<Any> { d.findViewById<RecyclerView>(R.id.invoiceDetails).adapter } }
    }

    /** Logs in, opens my invoices (newest first: 1003, 1002, 1001) and, with [i], that invoice's details. */
    private fun myInvoices(i: Int? = null): View {
        main = home()
        main.findViewById<View>(R.id.myInvoiceFragment).performClick()
        val list = waitFor { main.findViewById<RecyclerView>(R.id.listItems)?.takeIf { it.adapter?.itemCount == 3 } }
        // Without an index the list itself is returned, and myInvoicesAreListed casts it back to
        // RecyclerView.
        if (i == null) return list
        list.row(i).click(R.id.compeleteOrder)
        return screen(R.id.invoiceDetails).also { d -> waitFor<Any> { d.findViewById<RecyclerView>(R.id.invoiceDetails).adapter } }
    }

    private fun sign(name: String) {
        val sign = screen(R.id.signView)
        sign.findViewById<View>(R.id.signView).scribble()
        sign.type(R.id.customerFullName, name)
        sign.click(R.id.complete)
    }

    @Test
    fun deliveringWithPaymentsDiscountAndSignatureMarksTheInvoiceDelivered() {
        // Row 0 is invoice 1002; its action button opens the payment form.
        delivery(0).click(R.id.action)
        val d = screen(R.id.complete)
        assertEquals("1,050,000 تومان", d.text(R.id.payable)) // 1,170,000 - 50,000 + 30,000 service - 100,000 prepaid
        d.type(R.id.cash, "500000"); d.type(R.id.pos, "200000"); d.type(R.id.cheque, "100000"); d.type(R.id.newDiscountValue, "50000")
        // Debt is what is left of the payable: 1,050,000 - 500,000 - 200,000 - 100,000 - 50,000
        // new discount = 200,000.
        assertEquals("200,000", d.text(R.id.debt))
        d.click(R.id.complete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick() // not yet: the form keeps what was entered
        // A second tap must open the confirmation again, which shows that cancel left the form
        // usable.
        d.click(R.id.complete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept).performClick() // the customer owes the rest
        sign("سارا محمدی")
        // Delivery is finished once the app is back on the delivery list with only one row,
        // because the delivered invoice has left the list.
        waitFor { main.findViewById<RecyclerView>(R.id.listItems)?.takeIf { top() is DeliveryListFragment && it.adapter?.itemCount == 1 } }
        val v = server.invoices()[1002]!!
        assertEquals("delivered", v.status)
        // paid 800,000 is cash + pos + cheque; takhfif 100,000 is the new 50,000 added to the
        // 50,000 already on the invoice; bed is the 200,000 debt shown above.
        assertEquals(listOf(800000, 100000, 200000, 0), listOf(v.paid, v.takhfif, v.bed, v.bes))
        assertEquals("سارا محمدی", v.signerName)
        // The signature file is stored under the sign/ prefix, using the name saved in
        // deliverySign.
        assertTrue(server.images().containsKey("sign/${v.deliverySign}"))
    }

    @Test
    fun returningAnInvoiceNeedsAReason() {
        // Row 1 is invoice 1003; cancel on its details starts a return.
        delivery(1).click(R.id.cancel)
        // The reason dialog is a DialogFragment, so it becomes top().
        val dialog = waitFor { (top() as? DialogFragment)?.view }
        dialog.click(R.id.accept)
        assertEquals("توضیحات را ثبت کنید", dialog.findViewById<EditText>(R.id.description).error)
        // An empty reason must send nothing, so the server still holds the invoice as due.
        assertEquals("due", server.invoices()[1003]!!.status)
        dialog.type(R.id.description, "مشتری در منزل نبود")
        dialog.click(R.id.accept)
        // After a valid reason the list shows one row, because the returned invoice has left it.
        waitFor { (top() as? DeliveryListFragment)?.view?.findViewById<RecyclerView>(R.id.listItems)?.takeIf { it.adapter?.itemCount == 1 } }
        assertEquals(listOf("returned", "مشتری در منزل نبود"), server.invoices()[1003]!!.let { listOf(it.status, it.note) })
    }

    @Test
    fun myInvoicesAreListed() {
        val list = myInvoices() as RecyclerView
        // The rows follow the newest-first order 1003, 1002, 1001.
        assertEquals(listOf("علی رضایی", "سارا محمدی", "رضا احمدی"), (0..2).map { list.row(it).text(R.id.customerFullName) })
    }

    @Test
    fun reprintingShowsTheInvoiceWithItsPickupSignature() {
        // A 40x20 PNG; its width is checked later to prove that the printed signature came from
        // this image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.images()["sign/jami_1001.png"] = png
        // Seeds the pickup signature reference, its signer, and a VAT of 54,000 on the first item,
        // which is one tenth of the 540,000 in the sum below.
        server.invoices()[1001]!!.apply { jamiSign = "jami_1001.png"; signerName = "رضا احمدی"; items[0].vat = 54000 }
        myInvoices(2).click(R.id.action)
        val print = screen(R.id.PrinterScroll)
        // Payable fills in asynchronously, so the wait ends on the 594 prefix: 540,000 + 54,000.
        assertEquals("594,000 تومان", waitFor { print.text(R.id.payable).takeIf { it.startsWith("594") } }) // 540,000 + the branch's VAT
        assertEquals("شماره فاکتور : ${server.invoices()[1001]!!.factorCode}", print.text(R.id.factorCode))
        assertEquals("فرش ماشینی", print.findViewById<RecyclerView>(R.id.listItems).row(0).text(R.id.title))
        assertEquals("تحویل دهنده : رضا احمدی", print.text(R.id.signerName))
        assertEquals(40, waitFor { (print.findViewById<ImageView>(R.id.imgSignFromSubscriber).drawable as? BitmapDrawable)?.bitmap }.width)
        waitFor { top().childFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment? }.dismiss() // no printer chosen yet
        // Tapping this button on the print screen opens the printer choice again.
        print.click(R.id.getSignFromSubscribe)
        waitFor { top().childFragmentManager.fragments.lastOrNull { it is DialogFragment }?.view }.click(R.id.hoonam)
        // Choosing hoonam hands printing to the PrintHonam activity.
        assertEquals(PrintHonam::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun editingAnInvoiceChangesAddsAndDeletesItemsAndTheAmounts() {
        val detail = myInvoices(1)
        // On an editable invoice the cancel view is visible and labelled for editing; waiting for
        // both avoids tapping it before the details have loaded.
        waitFor { detail.findViewById<TextView>(R.id.cancel).takeIf { it.visibility == View.VISIBLE && it.text == "ویرایش فاکتور" } }
        detail.click(R.id.cancel)
        val edit = screen(R.id.confirmData)
        val items = edit.findViewById<RecyclerView>(R.id.invoiceItems)
        items.row(1).click(R.id.edit) // the sofa, 3 seats
        var add = screen(R.id.addToInvoice)
        waitFor { add.findViewById<AutoCompleteTextView>(R.id.factorItems).adapter }
        add.type(R.id.count, "4")
        // 4 pieces x 120,000 per piece = 480,000; the total text keeps a trailing space.
        assertEquals("480,000 ", add.text(R.id.all))
        add.click(R.id.addToInvoice)
        screen(R.id.confirmData).click(R.id.addNewItem)
        add = screen(R.id.addToInvoice)
        add.findViewById<AutoCompleteTextView>(R.id.factorItems).let { waitFor { it.adapter?.takeIf { a -> a.count > 7 } }; it.onItemClickListener.onItemClick(null, it, 7, 0) } // blanket, per piece (once home's first fetch of the catalogue has stored it whole)
        // 2 blankets make up the 160,000 used in the payable sum below.
        add.type(R.id.count, "2")
        add.click(R.id.addToInvoice)
        val back = screen(R.id.confirmData)
        back.findViewById<RecyclerView>(R.id.invoiceItems).row(0).click(R.id.delete) // the hand-woven carpet
        back.click(R.id.changeInvoiceValues)
        val values = waitFor { top().childFragmentManager.fragments.lastOrNull { it is DialogFragment }?.view }
        values.type(R.id.serviceFee, "60000"); values.type(R.id.prePayment, "150000"); values.type(R.id.discountAmount, "70000")
        // Applying the values dialog updates the payable shown on the edit screen.
        values.click(R.id.editValues)
        assertEquals("480,000", back.text(R.id.payable)) // 480,000 + 160,000 - 150,000 - 70,000 + 60,000
        back.click(R.id.confirmData)
        waitFor { top() as? MyInvoiceFragment }
        val v = server.invoices()[1002]!!
        assertEquals(listOf(Triple(201, 4, 480000.0), Triple(302, 2, 160000.0)), v.items.map { Triple(it.mahCode, it.tedad, it.jamKol) }) // sofa changed, blanket added, carpet gone
        assertEquals(listOf(60000, 150000, 70000), listOf(v.servise, v.pishFee, v.takhfif))
    }

    @Test
    fun editingOnlyTheServiceFeeKeepsTheItemsVatAndTheFixedDiscount() {
        // Seeds each item's VAT at a tenth of its total (81,000 and 36,000 for 810,000 and
        // 360,000), so the check below shows both values came through the edit unchanged.
        server.invoices()[1002]!!.items.forEach { it.vat = (it.jamKol / 10).toInt() }
        val detail = myInvoices(1)
        // The edit button is the cancel view; it is tapped as soon as it is visible.
        waitFor { detail.findViewById<TextView>(R.id.cancel).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val edit = screen(R.id.confirmData)
        edit.click(R.id.changeInvoiceValues)
        val values = waitFor { top().childFragmentManager.fragments.lastOrNull { it is DialogFragment }?.view }
        values.type(R.id.serviceFee, "60000")
        values.click(R.id.editValues)
        edit.click(R.id.confirmData)
        waitFor { top() as? MyInvoiceFragment }
        val v = server.invoices()[1002]!!
        assertEquals(listOf(81000, 36000), v.items.map { it.vat })
        assertEquals(listOf(60000, 50000), listOf(v.servise, v.takhfif)) // the stored amount discount, with no percentage
    }

    @Test
    fun editingIsOfferedOnlyWhenTheSettingsAllowIt() {
        // Changes the seeded user's settings string before login; with this value the details must
        // offer reprinting only.
        server.users()[StandInServer.SEED_MOBILE]!!.settings = "10"
        val detail = myInvoices(1)
        assertEquals("پرینت مجدد", waitFor { detail.findViewById<TextView>(R.id.action).text.toString().takeIf { it == "پرینت مجدد" } })
        // The edit button is not just disabled but removed from the layout.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.cancel).visibility)
    }
}
