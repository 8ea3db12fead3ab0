/*
 * Stand-in for the calsadex device server app (package com.calsadex.sdk.device.server) of the POS
 * terminal, which cannot be had here: its DeviceManagerService (IDeviceManagerService, which hands
 * out each device's binder by type and the EMV kernel) and its SystemManagerService
 * (ISystemManager, with INetManager). install() makes the package known and has Robolectric bind
 * the two intents of DeviceManagerImpl and SystemManager to binders that answer through Parcels,
 * as a remote process would.
 * It answers as an idle terminal: the printer keeps what it is sent and reports status 1 (ready);
 * card readers find a card only when a test puts one there (`card` for the contactless, smart card
 * and ID card readers, `tracks` for the stripe readers), else report none; the EMV kernel ends a
 * transaction for want of one; every other call succeeds (0, true, empty data). Every call is
 * noted in `calls`, its arguments in `sent`.
 * A test may put a printer fault (`printerStatus`), a contactless card (`card`: SAK, ATQA0, ATQA1,
 * UID), a swiped card (`tracks`) or a barcode before the camera (`barcode`, read once).
 */
package com.calsadex.sdk.device.server

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.calsadex.sdk.device.aidl.*
import com.calsadex.sdk.device.emv.EMV_STATUS
import com.calsadex.sdk.device.emv.EmvInterface
import com.calsadex.sdk.system.aidl.INetManager
import com.calsadex.sdk.system.aidl.ISystemManager
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object DeviceServerStandIn {
    const val PACKAGE = "com.calsadex.sdk.device.server"
    /** What waitForCard answers: nothing came within the timeout. */
    const val NO_CARD = -1
    const val PRINTER_READY = 1

    var version = "1.0.0"
    var client: String? = null
    var printerStatus = PRINTER_READY
    var card: ByteArray? = null
    var tracks: List<String>? = null
    var barcode: String? = null
    val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val sent = ConcurrentHashMap<String, List<Any?>>()
    /** The printer's queue (add* calls) and what start has printed: text, image bytes, codes. */
    val queued: MutableList<Any?> = Collections.synchronizedList(mutableListOf())
    val printed: MutableList<Any?> = Collections.synchronizedList(mutableListOf())
    private var emv: IEmvKernelListener? = null
    private lateinit var devices: Map<Int, IBinder>
    private lateinit var emvKernel: IBinder
    private lateinit var netManager: IBinder

    fun install() {
        version = "1.0.0"; client = null; emv = null
        printerStatus = PRINTER_READY; card = null; tracks = null; barcode = null
        calls.clear(); sent.clear(); queued.clear(); printed.clear()
        devices = mapOf(
            0 to serve<IContactlessCardReader> { object : IContactlessCardReader.Stub(), IContactlessCardReader by it {} },
            1 to serve<IMagneticStripeCardReader> { object : IMagneticStripeCardReader.Stub(), IMagneticStripeCardReader by it {} },
            2 to serve<IPrinter> { object : IPrinter.Stub(), IPrinter by it {} },
            3 to serve<ISmartCardReader> { object : ISmartCardReader.Stub(), ISmartCardReader by it {} },
            5 to serve<IPinPad> { object : IPinPad.Stub(), IPinPad by it {} },
            8 to serve<IIDCardReader> { object : IIDCardReader.Stub(), IIDCardReader by it {} },
            9 to serve<ILedWrapper> { object : ILedWrapper.Stub(), ILedWrapper by it {} },
            10 to serve<ISerialPort> { object : ISerialPort.Stub(), ISerialPort by it {} },
            11 to serve<INetWrapper> { object : INetWrapper.Stub(), INetWrapper by it {} },
            12 to serve<IFileSystemWrapper> { object : IFileSystemWrapper.Stub(), IFileSystemWrapper by it {} },
            13 to serve<IPassBookPrinter> { object : IPassBookPrinter.Stub(), IPassBookPrinter by it {} },
            14 to serve<IExternalCardReader> { object : IExternalCardReader.Stub(), IExternalCardReader by it {} },
            16 to serve<IX86> { object : IX86.Stub(), IX86 by it {} },
            17 to serve<IFingerPrint> { object : IFingerPrint.Stub(), IFingerPrint by it {} },
            18 to serve<IBarcode> { object : IBarcode.Stub(), IBarcode by it {} },
            19 to serve<ICashBoxBaseWrapper> { object : ICashBoxBaseWrapper.Stub(), ICashBoxBaseWrapper by it {} },
            20 to serve<IDisplayWrapper> { object : IDisplayWrapper.Stub(), IDisplayWrapper by it {} },
            22 to serve<IBeepWrapper> { object : IBeepWrapper.Stub(), IBeepWrapper by it {} },
            23 to serve<IPinPad> { object : IPinPad.Stub(), IPinPad by it {} },
            24 to serve<IBarcode> { object : IBarcode.Stub(), IBarcode by it {} })
        emvKernel = serve<IEmvKernel> { object : IEmvKernel.Stub(), IEmvKernel by it {} }
        netManager = serve<INetManager> { object : INetManager.Stub(), INetManager by it {} }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = PACKAGE })
        for ((service, binder) in mapOf(
                "DeviceManagerService" to serve<IDeviceManagerService> { object : IDeviceManagerService.Stub(), IDeviceManagerService by it {} },
                "SystemManagerService" to serve<ISystemManager> { object : ISystemManager.Stub(), ISystemManager by it {} })) {
            val name = ComponentName(PACKAGE, "$PACKAGE.$service")
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(name), name, binder)
        }
    }

    private fun answer(call: String, m: Method, a: Array<out Any?>): Any? = when (call) {
        "IDeviceManagerService.getServerVersion" -> version
        "IDeviceManagerService.registerClient" -> { client = a[1] as String; null }
        "IDeviceManagerService.unregisterClient" -> { client = null; null }
        "IDeviceManagerService.getDeviceBinderByType" -> devices[a[0]]
        "IDeviceManagerService.getEmvKernelInterface" -> emvKernel
        "ISystemManager.getNetManager" -> INetManager.Stub.asInterface(netManager)
        "ISystemManager.getDeviceInfo" -> JSONObject().put("type", 0).put("sn", Build.SERIAL)
            .put("model", Build.MODEL).put("hardwareSN", Build.SERIAL)
            .put("termianl_os_version", Build.VERSION.RELEASE).put("terminal_app_version", version)
            .put("firmware_type", Build.TYPE).put("customSN", "").toString()
        "INetManager.getStaticIp" -> sent["INetManager.setStaticIpAddress"]?.get(0)
        "IPrinter.addStr" -> { queued += String(a[0] as ByteArray, charset("GBK")); 0 }
        "IPrinter.addImg", "IPrinter.addBarCode", "IPrinter.addQrCode" -> { queued += a[0]; 0 }
        "IPrinter.addGoPaper", "IPrinter.addCutPaper" -> { queued += m.name; 0 }
        "IPrinter.printData" -> { printed += a[0]; 0 }
        "IPrinter.start" -> {
            val ready = printerStatus == PRINTER_READY
            synchronized(queued) { if (ready) printed.addAll(queued); queued.clear() }
            (a[0] as IPrinterListener?)?.PrinterNotify(if (ready) 0 else -1); 0
        }
        "IPrinter.queryStatus" -> printerStatus
        "IContactlessCardReader.listenForCard" -> {
            (a[3] as IONContactlessCardReaderLisener).onNitify(if (card != null) 0 else 1, if (card != null) 0 else NO_CARD); null
        }
        "IContactlessCardReader.waitForCard" -> card?.let {
            (sent["IContactlessCardReader.open"]?.get(0) as IContactlessCardReaderListener?)?.contactlessCardNotify(0, it); 0
        } ?: NO_CARD
        "IContactlessCardReader.getUid" -> card?.let { it.copyInto(a[0] as ByteArray, 0, 3); it.size - 3 } ?: NO_CARD
        "IMagneticStripeCardReader.listenForCard" -> { (a[1] as IOnMagneticStripeListener).onNotify(if (tracks != null) 0 else NO_CARD); null }
        "IMagneticStripeCardReader.get_track_data" -> tracks?.get(a[0] as Int)?.toByteArray()?.let { it.copyInto(a[1] as ByteArray); it.size } ?: NO_CARD
        "IBarcode.barcode_scan_by_type" -> {
            val read = barcode?.toByteArray(); barcode = null
            (a[2] as IBarcodeListener).OnNotity(if (read != null) 0 else NO_CARD, read ?: ByteArray(0)); null
        }
        "ISmartCardReader.smartcardQueryMaxNumber" -> 1
        "ISmartCardReader.smartcardQueryPresence" -> 0
        "IEmvKernel.initialize" -> { emv = a[0] as IEmvKernelListener?; null }
        "IEmvKernel.preprocess" -> EmvInterface.STATUS_CONTINUE
        "IEmvKernel.process" -> {
            emv?.emvCardEventCallback(EmvInterface.CARD_REMOVED)
            emv?.emvCallback(EMV_STATUS.EMV_STA_IDLE, EMV_STATUS.EMV_FAIL); 0
        }
        else -> when {
            m.name == "waitForCard" -> if ((if ("Stripe" in call || "External" in call) tracks else card) != null) 0 else NO_CARD
            m.returnType == Int::class.java -> 0
            m.returnType == Long::class.java -> 0L
            m.returnType == Boolean::class.java -> true
            m.returnType == String::class.java -> ""
            m.returnType == ByteArray::class.java -> ByteArray(0)
            m.returnType == List::class.java -> emptyList<Any>()
            else -> null
        }
    }

    /** One device: its Stub delegates every call to answer() and is reached as a remote binder. */
    private inline fun <reified T : IInterface> serve(stub: (T) -> Binder): IBinder {
        val part = Part(T::class.java.simpleName)
        val impl = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), part) as T
        return Remote(stub(impl)).also { part.binder = it }
    }

    private class Part(val name: String) : InvocationHandler {
        lateinit var binder: IBinder
        override fun invoke(proxy: Any, m: Method, args: Array<out Any?>?): Any? {
            if (m.name == "asBinder") return binder
            val call = "$name.${m.name}"
            calls += call
            sent[call] = args?.toList() ?: emptyList()
            return answer(call, m, args ?: arrayOf())
        }
    }

    private class Remote(private val stub: Binder) : Binder() {
        /**
         * Always null, unlike android.os.Binder, which returns the attached local interface for a
         * matching descriptor. So asInterface builds a proxy, and every call is parcelled through
         * transact, as from another process.
         */
        override fun queryLocalInterface(descriptor: String): IInterface? = null
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
            stub.transact(code, data, reply, flags)
    }
}
