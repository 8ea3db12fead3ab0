/*
 * Drives the hybrid SDK's printing, payment, card, swipe and scan helpers against
 * DeviceServerStandIn, setting its fields (printer status, card, tracks, barcode) and reading back
 * its recorded calls. Before each test, the device and system managers are wired into SDKManager
 * by hand. Callbacks record into heard as a name and an argument list, either through DataCallback
 * lambdas or through a reflective proxy of a callback interface. Every wait advances the main
 * looper in 100 ms steps until a condition holds.
 */
package com.lanmedor.sdk.hybrid.api

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.calsadex.sdk.device.server.DeviceServerStandIn
import com.calsadex.sdk.system.SystemManager
import com.lanmedor.sdk.hosts.PaymentHost
import com.lanmedor.sdk.hybrid.util.DeviceTransManager
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SDKManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every callback appends here in arrival order, and the tests compare names, arguments and
     * counts.
     */
    private val heard = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Builds the receipt as a one-line TextView from the context that the printer passes in.
     */
    private val receipt = PrintableData { TextView(it).apply { text = "Invoice 42" } }

    /**
     * What SDKManager.init does after its model check, which this machine's model never passes:
     * the device and system managers, ready.
     */
    @Before fun terminal() {
        DeviceServerStandIn.install()
        SystemManager.setPermEnable(arrayOf("android.permission.ACCESS_CPOSSYSTEM", "android.permission.CLOUDPOS_GET_DEVICE_INFO"))
        val devices = DeviceTransManager.getInstance(app)
        // The field is private, so it is set by reflection; the null receiver means it is a static
        // field.
        SDKManager::class.java.getDeclaredField("mDeviceTransManager").apply { isAccessible = true }.set(null, devices)
        SDKManager.mSystemManager = SystemManager.getInstance(app)
        // The tests must not start until the device connection reports isConnect.
        until { devices.isConnect }
    }

    private fun until(done: () -> Boolean) {
        // Each round advances the main looper's clock by 100 ms, then sleeps 10 ms so other
        // threads can run; after 100 rounds the test fails.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (done()) return; Thread.sleep(10) }
        throw AssertionError("never happened")
    }

    private fun hear(name: String) = DataCallback { heard += name to it.toList() }

    /**
     * A dynamic proxy for any callback interface: every method call records the method name and
     * its arguments, then returns null.
     */
    private inline fun <reified T> recorder() = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
        heard += m.name to a.toList(); null } as T

    /**
     * Flattens a view tree depth-first, starting with the view itself, so the test can search a
     * dialog's contents.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

    @Test fun initOnThisModelFindsNoHostAndStartsNothing() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.lanmedor.novinpay" })
        // Even with the PNA host package installed, init returns UNKNOWN on this model and the
        // printer status stays UNKNOWN.
        assertEquals(HostApp.UNKNOWN, SDKManager.init(app))
        assertEquals(SDKManager.STATUS_UNKNOWN, SDKManager.getPrinterStatus())
    }

    @Test fun printsAReceiptThenALongBitmapAPageAJob() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val printer = PrinterUtil()
        printer.print(activity, receipt, hear("receipt"), 30, WaterMarkLanguage.FARSI, true)
        until { heard.size == 1 }
        // This firmware (the stand-in's "15") is older than 16468: pages of at most 500 rows.
        printer.printBitmap(activity, Bitmap.createBitmap(384, 1200, Bitmap.Config.ARGB_8888), false, 30,
            WaterMarkLanguage.ENGLISH, false, hear("report"))
        until { heard.size == 2 }
        assertEquals(listOf("receipt", "report"), heard.map { it.first })
        // The 1200-row bitmap is split into pages of 500, 500 and 200 rows, which makes three
        // start calls; the receipt adds one more, giving 4.
        assertEquals(4, DeviceServerStandIn.calls.count { it == "IPrinter.start" })
        // The density passed to printBitmap, 30, reaches the server in the Bundle sent with
        // setConfig2.
        assertEquals(30, (DeviceServerStandIn.sent["IPrinter.setConfig2"]!![0] as Bundle).getInt("density"))
    }

    @Test fun printerErrorShowsADialogWhoseConfirmPrintsAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With the no-paper status, print shows an AnnounceDialog and no callback fires.
        DeviceServerStandIn.printerStatus = SDKManager.STATUS_NO_PAPER
        PrinterUtil().print(activity, receipt, hear("printed"), 30, WaterMarkLanguage.FARSI, false)
        until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AnnounceDialog
        val views = dialog.window!!.decorView.all()
        assertTrue(views.any { it is TextView && it.text.startsWith("کاغذ پرینتر تمام شده است.") })
        assertTrue(heard.isEmpty())

        DeviceServerStandIn.printerStatus = SDKManager.STATUS_OK
        // Once the status is OK again, the confirm button prints again. That makes two start calls
        // in all, one for the first attempt and one for the retry.
        views.filterIsInstance<Button>().single { it.text == "تایید" }.performClick()
        until { heard.size == 1 }
        assertFalse(dialog.isShowing)
        assertEquals(2, DeviceServerStandIn.calls.count { it == "IPrinter.start" })
    }

    @Test fun pnaPurchaseStartsTheHostAppWhoseResultBroadcastReachesTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // For PNA, purchase starts the host's CardPaymentActivity with the amount, the reserve
        // number and txnType 1 as extras.
        SDKManager.purchase(activity, HostApp.PNA, "120000", "R-77", 0, false, "fa", "", "", recorder<GeneralPaymentCallback>())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName("com.lanmedor.novinpay", "com.lanmedor.novinpay.activities.CardPaymentActivity"), started.component)
        assertEquals(listOf("120000", "R-77", 1), listOf(started.getStringExtra("externalPurchaseAmount"),
            started.getStringExtra("externalInvoiceReserveNumber"), started.getIntExtra("txnType", 0)))

        // The host app (played by the test) answers with its result broadcast.
        app.sendBroadcast(Intent(started.getStringExtra("externalAppPackageName") + ".onPaymentSucceed")
            .putExtra("reserveNumber", "R-77").putExtra("rrn", "5512").putExtra("amount", "120000"))
        // The broadcast's action is the externalAppPackageName extra followed by
        // ".onPaymentSucceed", and its extras arrive as onPaymentSucceed's arguments.
        until { heard.isNotEmpty() }
        val (name, args) = heard.single()
        assertEquals("onPaymentSucceed", name)
        // Only arguments 3 to 7 are pinned: the reserve number, rrn and amount from the broadcast,
        // with empty strings between them.
        assertEquals(listOf("R-77", "", "5512", "", "120000"), args.subList(3, 8))
    }

    @Test fun purchaseThroughAnotherHostIsNotPaid() {
        // Through IKC, the purchase ends in onPaymentFailed with NOT_PAID and its message as the
        // first two arguments.
        SDKManager.purchase(app, HostApp.IKC, "120000", "1", 0, false, "fa", "device", "client", recorder<GeneralPaymentCallback>())
        until { heard.isNotEmpty() }
        assertEquals("onPaymentFailed", heard.single().first)
        assertEquals(listOf(PaymentHost.NOT_PAID, PaymentHost.NOT_PAID_MESSAGE), heard.single().second.take(2))
    }

    @Test fun contactlessCardUidReachesTheFoundCallback() {
        // Only the bytes after the first three reach the found callback, as uppercase hex:
        // "1A2B3C4D".
        DeviceServerStandIn.card = byteArrayOf(0x08, 0x04, 0x00, 0x1A, 0x2B, 0x3C, 0x4D)
        ContactlessCardReaderUtil.getInstance().initContactlessCardReader(hear("start"), hear("found"), hear("error"))
        until { heard.size == 2 }
        // start fires before found, and the error callback does not fire.
        assertEquals(listOf("start" to listOf(), "found" to listOf("1A2B3C4D")), heard)
    }

    @Test fun swipedTracksReachTheCallback() {
        DeviceServerStandIn.tracks = listOf("%B6037991234567890^HOLDER/CARD^2512?", ";6037991234567890=2512?", "")
        SDKManager.swipCard(hear("swiped"), hear("timeout"))
        until { heard.isNotEmpty() }
        // All three tracks, including the empty third one, reach the swiped callback unchanged.
        assertEquals(listOf("swiped" to DeviceServerStandIn.tracks), heard)
    }

    @Test fun scannedBarcodeReachesTheCallbackAndKeepScanningEndsOnAFailedScan() {
        DeviceServerStandIn.barcode = "INV-1042"
        // Keep-scanning mode is on: after the barcode is read, the next scan fails with NO_CARD,
        // which reaches the failed callback and ends the run.
        ScanUtil().scan(true, true, hear("read"), hear("failed"))
        until { heard.size == 2 }
        assertEquals(listOf("read" to listOf("INV-1042"), "failed" to listOf(DeviceServerStandIn.NO_CARD)), heard)
    }
}
