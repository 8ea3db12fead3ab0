/*
 * Checks three ways of reaching QuickScannerZbar: decoding a frame directly, starting the capture
 * activity for a result, and calling the scan service through its AIDL binder. The first test
 * draws a QR code into a byte-per-pixel frame. The second plays the calling activity under
 * Robolectric and feeds it the result. The third sends binder calls through Parcels to a local
 * Stub.
 */
package com.dralero.smartpos.aidl.qrscan

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(HostRunner::class)
class QuickScannerZbarTest {
    /** An app screen that starts the terminal's scan and gets its result in onActivityResult. */
    class Caller : Activity() {
        /**
         * Stays null until onActivityResult stores the request code, the result code and the
         * "result" extra.
         */
        var result: Triple<Int, Int, String?>? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = Triple(requestCode, resultCode, data?.getStringExtra("result"))
        }
    }

    @Test
    fun decodesAQrFrameOnlyWhenTheScanLibraryIsAuthorised() {
        val n = 160
        val qr = QRCodeWriter().encode("INV-1042", BarcodeFormat.QR_CODE, n, n)
        // One byte per pixel in row-major order: index i is column i % n and row i / n. Dark
        // modules become 0 and light ones -1 (0xFF as a byte); for example, index 161 is column 1
        // of row 1.
        val frame = ByteArray(n * n) { if (qr[it % n, it / n]) 0 else -1 }
        val scanner = QuickScannerZbar()

        // Until persist.scanlib.auth is set to "1", decoding returns null even for a readable
        // frame.
        assertNull(scanner.quickDecode(frame, n, n, "data/ct/libbc-jni.so", null))
        ShadowSystemProperties.override("persist.scanlib.auth", "1")
        assertEquals("INV-1042", scanner.quickDecode(frame, n, n, "data/ct/libbc-jni.so", null))
        // Without a frame, the Y plane kept from the last call is decoded again.
        assertEquals("INV-1042", scanner.quickDecode(null, n, n, null))
        // An all-light frame holds no code, so decoding returns null.
        assertNull(scanner.quickDecode(ByteArray(n * n) { -1 }, n, n, null))
    }

    @Test
    fun startScanReturnsTheCaptureActivitysResultToTheCaller() {
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        QuickScannerZbar().startScan(caller, CameraBeanZbar(0, 30000), ScanUiBeanZbar())

        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(ComponentName("com.dralero.smartposservice", "com.dralero.zbar.CaptureActivity"), started.intent.component)
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result", "INV-1042"))
        // The capture activity's result comes back to onActivityResult with request code 8, and
        // its "result" extra is passed through unchanged.
        assertEquals(Triple(8, Activity.RESULT_OK, "INV-1042"), caller.result)
    }

    @Test
    fun scanThroughTheBinderReturnsTheServicesResultToTheCallback() {
        val service = object : AidlQuickScanZbar.Stub() {
            override fun init(libPath: String?) = 0
            override fun scanQRCode(bean: CameraBeanZbar, callback: AidlScanCallback) =
                callback.onCaptured("camera ${bean.cameraId}, ${bean.timeout} ms", 120)
            override fun cancelQRscan() {}
        }
        // Reached through Parcels, as the terminal service's binder is from another process.
        val remote = object : Binder() {
            // Returning null here makes asInterface build a proxy that marshals every call through
            // Parcels instead of calling the Stub directly.
            override fun queryLocalInterface(descriptor: String): IInterface? = null
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                service.transact(code, data, reply, flags)
        }
        var captured: String? = null
        AidlQuickScanZbar.Stub.asInterface(remote).scanQRCode(CameraBeanZbar(1, 30000), object : AidlScanCallback.Stub() {
            override fun onCaptured(result: String, scanTime: Int) { captured = "$result in $scanTime" }
            override fun onFailed(errorCode: Int) {}
        })
        // Camera id 1 and timeout 30000 read back from the bean show that it survived the Parcel
        // round trip, and scan time 120 reached the callback.
        assertEquals("camera 1, 30000 ms in 120", captured)
    }
}
