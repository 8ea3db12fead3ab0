/*
 * Covers creating a pickup invoice: pricing catalogue items by their flags, editing and deleting
 * them in the basket, adding a defect type, finishing with a photo, date, discount and prepayment,
 * then signing and printing. Every test starts with factor(), which logs in, opens the first
 * pickup and reaches the item form once the catalogue is loaded. item() then fills the form and
 * add() commits one row, waiting until the counter and the reset form confirm it. Results are
 * checked both on screen and in the StandInServer's invoice and image maps.
 */
package com.teldevo.web.app.carpettechnician

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.ui.PrintHonam
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class InvoiceTest {
    @get:Rule val serverRule = StandInServerRule()
    private val server = serverRule.server
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.mainNavHost)!!.childFragmentManager.fragments.last()
    private fun screen(id: Int): View = waitFor { top().view?.takeIf { it.findViewById<View>(id) != null } }
    /**
     * Returns the view of the most recent DialogFragment opened under the current destination,
     * such as the basket or the new-defect dialog.
     */
    private fun dialog(): View = waitFor { top().childFragmentManager.fragments.lastOrNull { it is DialogFragment }?.view }

    /** Logs in and chooses "create invoice" on the first pickup (Reza, branch 1). */
    private fun factor(): View {
        main = home()
        main.findViewById<View>(R.id.layoutJami).performClick()
        // Waits for a non-empty pickup list, then opens row 0.
        waitFor { main.findViewById<RecyclerView>(R.id.collectionList)?.takeIf { it.adapter?.itemCount != 0 } }.row(0).click(R.id.compeleteOrder)
        screen(R.id.updateLocation).click(R.id.next)
        // Choosing createInvoice in the dialog that follows the location step leads to the item
        // form.
        waitFor { top() as? DialogFragment }.requireView().click(R.id.createInvoice)
        val f = screen(R.id.addToInvoice)
        // The form is returned only after the catalogue adapter is set, so item() can select
        // entries by position.
        waitFor { f.findViewById<AutoCompleteTextView>(R.id.factorItems).adapter }
        return f
    }

    /** Picks catalogue row [pos] (branch 1: 0 machine carpet, 4 sofa, 6 curtain), fills the form; the total shown. */
    private fun View.item(pos: Int, count: String, fee: String? = null, color: String = "", wash: String = "", defect: String = ""): String {
        // Calls the item listener directly with [pos], as a dropdown tap would, without opening
        // the dropdown.
        findViewById<AutoCompleteTextView>(R.id.factorItems).let { it.onItemClickListener.onItemClick(null, it, pos, 0) }
        // The fee is typed only when given; otherwise the catalogue price stays.
        type(R.id.count, count); fee?.let { type(R.id.fee, it) }
        type(R.id.colors, color); type(R.id.washState, wash); type(R.id.oub, defect)
        // The total text keeps the form's trailing space, as in "540,000 ".
        return text(R.id.all)
    }

    private fun View.add(items: Int) {
        click(R.id.addToInvoice)
        // The next item may be filled only once the counter has reached [items] and the reset has
        // cleared the count field.
        waitFor { text(R.id.itemCount).takeIf { it == "$items" && text(R.id.count).isEmpty() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // an item's local id is the clock's time
    }

    @Test
    fun itemsArePricedByTheirFlagsAndTheBasketEditsAndDeletesThem() {
        val f = factor()
        assertEquals("540,000 ", f.item(0, "2", color = "قرمز", wash = "لکه‌بری", defect = "پارگی")) // 6 m x 2 x 45,000
        // Total metres: 6 per piece x 2 pieces = 12.
        assertEquals("12", f.text(R.id.txt_allMetraj))
        f.click(R.id.zmt) // the metre entered is then the whole area
        // With zmt on, the 6 metres are not multiplied by the count: 6 x 45,000 = 270,000.
        assertEquals("270,000 ", f.text(R.id.all))
        // Turned off again so that the item is added at 540,000.
        f.click(R.id.zmt)
        f.add(1)
        assertEquals("360,000 ", f.item(4, "3")) // per piece: 3 x 120,000
        f.add(2)
        assertEquals("350,000 ", f.item(6, "1", fee = "350000")) // agreed price
        f.add(3)
        f.click(R.id.basket)
        var rows = dialog().findViewById<RecyclerView>(R.id.listItem)
        // The basket title joins group, item, colour, wash state and defect with dashes.
        assertEquals("فرش-فرش ماشینی-قرمز-لکه‌بری-پارگی", rows.row(0).text(R.id.title))
        assertEquals(listOf("540,000", "360,000", "350,000"), (0..2).map { rows.row(it).text(R.id.total) })
        rows.row(1).click(R.id.edit)
        // Editing loads the row back into the form.
        assertEquals("3", f.text(R.id.count))
        f.type(R.id.count, "4")
        assertEquals("480,000 ", f.text(R.id.all)) // still per piece
        // The counter stays at 3 because the edited row replaces the old one.
        f.add(3)
        f.click(R.id.basket)
        rows = dialog().findViewById(R.id.listItem)
        rows.row(0).click(R.id.delete)
        // Deleting a row needs confirming in a separate dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.accept).performClick()
        // The remaining rows move up in the same list, the counter drops to 2, and the form stays
        // open.
        assertEquals(listOf("480,000", "350,000"), (0..1).map { rows.row(it).text(R.id.total) })
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("2", f.text(R.id.itemCount))
        assertTrue(top().view!!.findViewById<View>(R.id.addToInvoice) != null) // still on the items
    }

    @Test
    fun aNewDefectTypeIsStoredOnTheServerAndOffered() {
        val f = factor()
        f.click(R.id.addNewDefect)
        val add = dialog()
        add.click(R.id.accept)
        // An empty value is refused with the required-field error, and the dialog stays open.
        assertEquals("این فیلد اجباری است", add.findViewById<TextInputLayout>(R.id.valueLayout).error)
        add.type(R.id.value, "لک روغن")
        add.click(R.id.accept)
        val defects = { f.findViewById<AutoCompleteTextView>(R.id.oub).adapter.let { a -> (0 until a.count).map { a.getItem(it) } } }
        // The defect list grows from three entries to four, one of them the new defect.
        waitFor { defects().takeIf { it.size == 4 && "لک روغن" in it } }
        val offered = f.findViewById<AutoCompleteTextView>(R.id.oub).adapter
        f.click(R.id.refreshData) // the catalogue again from the server
        // A new adapter instance shows the reload has finished; finding the new defect in it shows
        // that it was saved on the server.
        waitFor { f.findViewById<AutoCompleteTextView>(R.id.oub).adapter.takeIf { it !== offered } }
        assertTrue("لک روغن" in defects())
    }

    @Test
    fun finalisingCreatesTheInvoiceAndUploadsThePhoto() {
        // The permissions are granted up front, so tapping addPhoto goes straight to the camera
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val f = factor()
        f.item(0, "2")
        f.click(R.id.addPhoto)
        val camera = waitFor { shadowOf(main).peekNextStartedActivityForResult() }.intent
        // The camera intent names where the photo goes; the test writes an 8x8 JPEG there and
        // returns RESULT_OK, as a camera would.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        File(photo.path!!).writeBytes(jpeg)
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, Intent().setData(photo))
        // The photo attaches to the item still being filled, before add().
        assertEquals(1, f.findViewById<RecyclerView>(R.id.images).adapter!!.itemCount)
        f.add(1)
        f.item(4, "3"); f.add(2)
        f.item(6, "1", fee = "350000"); f.add(3)
        f.click(R.id.basket)
        // Accepting the basket leads to the completion screen.
        dialog().click(R.id.accept)

        val c = screen(R.id.completeinvoice)
        c.click(R.id.deliveryDate)
        // The date picker is a DialogFragment tagged SELECT_DATE that wraps an AlertDialog; its
        // custom view holds three NumberPickers.
        val picker = waitFor { (top().childFragmentManager.findFragmentByTag("SELECT_DATE") as? DialogFragment)?.dialog as? AlertDialog }
        val row = picker.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as ViewGroup
        val fields = (0..2).map { row.getChildAt(it) as NumberPicker } // year, month, day
        fields[1].value = 12; fields[2].value = 5
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The year stays as the picker set it; month and day are shown zero-padded.
        val date = "${fields[0].value}/12/05"
        waitFor { c.text(R.id.deliveryDate).takeIf { it == date } }
        waitFor { c.text(R.id.serviceFee).takeIf { it == "50,000" } } // the customer's region
        c.click(R.id.radioPercent)
        c.type(R.id.offPercent, "10")
        assertEquals("90,000", c.text(R.id.offAmount)) // 10 % of the discountable 900,000
        c.type(R.id.prePayment, "100000")
        // VAT 125,000 is 10% of all three items (1,250,000), including the agreed-price curtain.
        waitFor { c.text(R.id.txt_VatAmount).takeIf { it == "ارزش افزوده : 125,000" } }
        // 1,250,000 + 50,000 service + 125,000 VAT - 90,000 discount - 100,000 prepayment =
        // 1,235,000.
        waitFor { c.text(R.id.payable).takeIf { it == "قابل پرداخت : 1,235,000تومان" } }
        c.click(R.id.radioAmount)
        c.type(R.id.offAmount, "100000")
        // With a fixed discount of 100,000 instead: 1,425,000 - 100,000 - 100,000 = 1,225,000.
        waitFor { c.text(R.id.payable).takeIf { it == "قابل پرداخت : 1,225,000تومان" } }
        c.click(R.id.completeinvoice)

        // The signature screen appearing shows that the invoice was created, so the newest invoice
        // on the server is the one just made.
        screen(R.id.signView)
        val v = server.invoices().values.last()
        // takhfifDar is 0 because the amount mode replaced the percentage.
        assertEquals(listOf(100000, 0, 50000, 100000, 125000), listOf(v.takhfif, v.takhfifDar, v.servise, v.pishFee, v.vat))
        // The delivery date is stored with its slashes removed.
        assertEquals(date.replace("/", ""), v.dateTahvil)
        assertEquals(listOf(540000.0, 360000.0, 350000.0), v.items.map { it.jamKol })
        // Each item carries exactly one of zmt, zmf and fj, a different one for each item in the
        // order they were added.
        assertEquals(listOf(listOf(true, false, false), listOf(false, true, false), listOf(false, false, true)), v.items.map { listOf(it.zmt, it.zmf, it.fj) })
        // The photo uploads after the invoice is created, so the wait ends once the first item
        // names an image; the stored bytes must equal the JPEG written above.
        val uploaded = waitFor { v.items[0].images.firstOrNull() }
        assertArrayEquals(jpeg, server.images()[uploaded])
    }

    @Test
    fun theSignatureIsUploadedAndPrintedAndThePrinterRemembered() {
        val f = factor()
        f.item(0, "2"); f.add(1)
        f.click(R.id.basket)
        dialog().click(R.id.accept)
        val c = screen(R.id.completeinvoice)
        waitFor { c.text(R.id.payable).takeIf { it == "قابل پرداخت : 644,000تومان" } } // 540,000 + 50,000 service + 54,000 VAT
        c.click(R.id.completeinvoice)

        val sign = screen(R.id.signView)
        // Completing without a name shows the required-field error, and the screen stays.
        sign.click(R.id.complete)
        assertEquals("این فیلد اجباری است", sign.findViewById<TextInputLayout>(R.id.customerFullNameLayout).error)
        sign.findViewById<View>(R.id.signView).scribble()
        sign.type(R.id.customerFullName, "رضا احمدی")
        sign.click(R.id.complete)

        val print = screen(R.id.PrinterScroll)
        val v = server.invoices().values.last()
        assertEquals("رضا احمدی", v.signerName)
        // The signature image is stored under sign/ with the name saved in jamiSign.
        val stored = server.images()["sign/${v.jamiSign}"]!!
        val drawn = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        // Alpha is forced to opaque before comparing, so only the colour at a point the scribble
        // covers has to be black.
        assertEquals(Color.BLACK, drawn.getPixel(120, 60) or 0xff000000.toInt())
        assertEquals(Color.WHITE, drawn.getPixel(10, 200)) // untouched
        assertEquals("شماره فاکتور : ${v.factorCode}", print.text(R.id.factorCode))
        assertEquals("فرش-فرش ماشینی", print.findViewById<RecyclerView>(R.id.listItems).row(0).text(R.id.title))
        assertEquals("50,000 تومان", print.text(R.id.serviceFee))
        assertEquals("644,000 تومان", print.text(R.id.payable))
        assertTrue(print.findViewById<ImageView>(R.id.imgSignFromSubscriber).drawable != null)
        assertEquals(" تحویل دهنده : رضا احمدی", print.text(R.id.signerName))

        dialog().click(R.id.hoonam) // no printer chosen yet: the choice opens at once
        assertEquals(PrintHonam::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Opening the printer value again shows the choice with Hoonam marked as selected.
        print.click(R.id.txt_PrinterValue)
        assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.hoonamImage).visibility)
        // The chosen printer is kept in the myPrefs preferences under the key Printer.
        assertEquals("Hoonam", app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Printer", null))
    }
}
