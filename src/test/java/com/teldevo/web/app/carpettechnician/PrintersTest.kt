/*
 * Checks both invoice print paths with one generated invoice image. PrintHonam prints through the
 * terminal's print service, which PrintServiceStandIn.install() resets before each test.
 * PrintBixolon streams ESC/POS raster bytes over a Bluetooth RFCOMM socket. Native graphics mode
 * makes the bitmaps real, so PNG encoding, decoding and pixel comparison behave as on a device.
 */
package com.teldevo.web.app.carpettechnician

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dralero.smartposservice.PrintServiceStandIn
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.ui.PrintBixolon
import com.teldevo.web.app.carpettechnician.ui.PrintHonam
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PipedOutputStream
import java.util.UUID

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The invoice as PrintInvoiceFragment sends it (PNG): white, its top-left quarter black. */
    private val invoice = ByteArrayOutputStream().also {
        // At one bit per pixel, a width of 384 gives 48 bytes per printed row, and the 40 rows
        // give the raster band's height.
        val bitmap = Bitmap.createBitmap(384, 40, Bitmap.Config.ARGB_8888)
        // The black rectangle covers 192×20 px, so in each of the first 20 rows the first 24 bytes
        // are fully black.
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawRect(0f, 0f, 192f, 20f, Paint().apply { color = Color.BLACK }) }
        // PNG is lossless, so the decoded image can be compared pixel for pixel with what gets
        // printed.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Before fun terminal() = PrintServiceStandIn.install()

    private fun honam() = Robolectric.buildActivity(PrintHonam::class.java,
        Intent(app, PrintHonam::class.java).putExtra("screenshot", invoice)).setup().get()

    private fun bixolon(vararg paired: BluetoothDevice): PrintBixolon {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // The bonded set decides which printers the activity finds; none leaves it in its
        // no-printer state.
        shadowOf(adapter).setBondedDevices(paired.toSet())
        // This activity reads the image from a different extra key than PrintHonam does.
        return Robolectric.buildActivity(PrintBixolon::class.java,
            Intent(app, PrintBixolon::class.java).putExtra("invoice_bitmap", invoice)).setup().get()
    }

    @Test
    fun terminalPrintsTheInvoiceAndReturnsToMain() {
        val activity = honam()
        assertEquals("چاپ با موفقیت انجام شد", waitFor { ShadowToast.getTextOfLatestToast() })
        // Success sends the user on to MainActivity and finishes the print screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // single() also asserts that exactly one image reached the print service.
        assertTrue(BitmapFactory.decodeByteArray(invoice, 0, invoice.size).sameAs(PrintServiceStandIn.printed.single()))
    }

    @Test
    fun terminalErrorCodeShowsItsMessage() {
        // The failure is set before the activity is built, so its first print attempt fails.
        PrintServiceStandIn.failWith(4)
        val activity = honam()
        assertEquals("خطا در چاپ: پرینتر باز است.", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.isFinishing)
        // A failed print leaves nothing recorded as printed.
        assertTrue(PrintServiceStandIn.printed.isEmpty())
    }

    @Test
    fun bluetoothPrinterGetsTheInvoice() {
        // Since Android 12, listing or connecting to bonded devices needs BLUETOOTH_CONNECT.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        // BluetoothClass has no public constructor, so one is read back from a Parcel holding the
        // raw class value.
        val imaging = Parcel.obtain().run { writeInt(0x0680); setDataPosition(0); BluetoothClass.CREATOR.createFromParcel(this) }
        shadowOf(printer).setBluetoothClass(imaging)
        val sent = ByteArrayOutputStream() // what reaches the printer through the socket
        // The shadow socket takes a PipedOutputStream. Overriding both write methods sends the
        // bytes into a buffer instead of needing a connected pipe.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) = sent.write(b)
            override fun write(b: ByteArray, off: Int, len: Int) = sent.write(b, off, len)
        })
        val activity = bixolon(printer)
        activity.findViewById<View>(R.id.print).performClick()
        assertEquals("چاپ با موفقیت انجام شد", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.isFinishing)
        // ESC @, one raster band of 40 rows of 48 bytes (GS v 0), ESC d 4.
        val bytes = sent.toByteArray()
        // A 10-byte header, 40 rows of 48 bytes and a 3-byte trailer make 1933 bytes.
        assertEquals(10 + 40 * 48 + 3, bytes.size)
        // This is GS v 0 in mode 0, followed by the width in bytes (48, 0) and the height in rows
        // (40, 0) as little-endian pairs.
        assertArrayEquals(byteArrayOf(0x1B, 0x40, 0x1D, 0x76, 0x30, 0, 48, 0, 40, 0), bytes.copyOf(10))
        // The first row is 24 bytes of 0xFF (192 black pixels) followed by 24 zero bytes.
        assertArrayEquals(ByteArray(24) { -1 } + ByteArray(24), bytes.copyOfRange(10, 58))
        // The last row, 39, lies below the black rectangle and is all white.
        assertArrayEquals(ByteArray(48), bytes.copyOfRange(10 + 39 * 48, 10 + 40 * 48))
    }

    @Test
    fun noPairedPrinterIsSaid() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val activity = bixolon()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutNoExisteImpresora).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutImpresoraPreparada).visibility)
    }
}
