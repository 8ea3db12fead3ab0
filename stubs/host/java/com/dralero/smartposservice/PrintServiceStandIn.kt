/*
 * Stand-in for the POS terminal's print service (package com.dralero.smartposservice, bound with
 * action com.dralero.smartpos.service.MANAGER_SERVICE), which cannot be had here: its
 * AidlDeviceManager hands out the printer (device type 0x2003, AidlPrinter). install() makes the
 * package known and has Robolectric bind PrintHonam's intent to binders that answer through
 * Parcels, as a remote process would.
 * The printer keeps each bitmap printBmpFast is given in `printed` and reports onPrintFinish; after
 * a test's own call to failWith(code) or runOutOfPaper() it prints nothing and reports that instead.
 */
package com.dralero.smartposservice

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.dralero.smartpos.aidl.printer.AidlPrinter
import com.dralero.smartpos.aidl.printer.AidlPrinterStateChangeListener
import com.dralero.smartpos.aidl.sys.AidlDeviceManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

object PrintServiceStandIn {
    const val PACKAGE = "com.dralero.smartposservice"
    const val ACTION = "com.dralero.smartpos.service.MANAGER_SERVICE"
    const val PRINTER = 0x2003

    val printed: MutableList<Bitmap> = Collections.synchronizedList(mutableListOf())
    @Volatile private var errorCode = 0
    @Volatile private var outOfPaper = false

    @JvmStatic
    fun install() {
        printed.clear(); errorCode = 0; outOfPaper = false
        val printer = Remote(object : AidlPrinter.Stub() {
            override fun printBmpFast(bitmap: Bitmap?, mode: Int, listener: AidlPrinterStateChangeListener?) {
                when {
                    outOfPaper -> listener?.onPrintOutOfPaper()
                    errorCode != 0 -> listener?.onPrintError(errorCode)
                    else -> { printed += bitmap!!; listener?.onPrintFinish() }
                }
            }
        })
        val manager = Remote(object : AidlDeviceManager.Stub() {
            override fun getDevice(deviceType: Int): IBinder? = if (deviceType == PRINTER) printer else null
        })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = PACKAGE })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ACTION).setPackage(PACKAGE), ComponentName(PACKAGE, PrintServiceStandIn::class.java.name), manager)
    }

    /** The printer reports [code] (its error code) for the next prints. */
    fun failWith(code: Int) { errorCode = code }

    /** The printer reports that it is out of paper for the next prints. */
    fun runOutOfPaper() { outOfPaper = true }

    private class Remote(private val stub: Binder) : Binder() {
        /**
         * Answers null even for the stub's own descriptor, unlike Binder, so callers build a Proxy
         * and every call goes through a Parcel.
         */
        override fun queryLocalInterface(descriptor: String): IInterface? = null
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
            stub.transact(code, data, reply, flags)
    }
}
