/*
 * Exercises DeviceManagerImpl and SystemManager against DeviceServerStandIn, which is installed
 * before each test and whose recorded fields (client, printed, sent, calls) the tests read back.
 * Each test grants device types, starts the manager, waits for the listener's first value, then
 * opens a device, makes a call and checks the return codes. Every wait idles the main looper and
 * polls a queue.
 */
package com.calsadex.sdk.device.impl

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.calsadex.sdk.device.FileSystem
import com.calsadex.sdk.device.aidl.IPrinterListener
import com.calsadex.sdk.device.barcode.Barcode
import com.calsadex.sdk.device.beep.Beep
import com.calsadex.sdk.device.card.IDCardReader
import com.calsadex.sdk.device.card.MagneticStripeCardReader
import com.calsadex.sdk.device.cash.CashBox
import com.calsadex.sdk.device.cash.CashBoxBase
import com.calsadex.sdk.device.emv.EMV_STATUS
import com.calsadex.sdk.device.emv.EmvInterface
import com.calsadex.sdk.device.finger.FingerPrint
import com.calsadex.sdk.device.printer.PassBookPrinter
import com.calsadex.sdk.device.secondarydisplay.SecondaryDisplay
import com.calsadex.sdk.device.server.DeviceServerStandIn
import com.calsadex.sdk.device.server.DeviceServerStandIn.NO_CARD
import com.calsadex.sdk.system.SystemManager
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(HostRunner::class)
class DeviceManagerImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dm = DeviceManagerImpl(app)

    /**
     * Installed before each test so that the manager started in connect() finds it.
     */
    @Before fun server() = DeviceServerStandIn.install()
    @After fun stop() = dm.stop()

    /** Idles the main looper until a value arrives (the SDK answers there and on its own thread). */
    private fun <T> await(q: LinkedBlockingQueue<T>): T {
        // Up to 100 rounds of idling plus a 50 ms poll give roughly five seconds; the first value
        // to arrive is returned.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); q.poll(50, TimeUnit.MILLISECONDS)?.let { return it } }
        throw AssertionError("nothing arrived")
    }

    /**
     * Grants the listed device types and starts the manager, whose start must return 0. Returns
     * the first value the listener receives, and the listener itself answers 0.
     */
    private fun connect(vararg types: Int): Int {
        dm.setPermEnable(types)
        val events = LinkedBlockingQueue<Int>()
        assertEquals(0, dm.start { events.put(it); 0 })
        return await(events)
    }

    /**
     * Looks up devices by type number and requires exactly one: the !! fails on null, single()
     * fails on none or several, and the cast fails on the wrong class.
     */
    private inline fun <reified T> device(type: Int) = dm.getDeviceByType(type)!!.single() as T

    @Test fun startsAndHearsReady() {
        // Even with no device types granted, the listener reports 0 and the server records this
        // app's package name as its client.
        assertEquals(0, connect())
        assertEquals(app.packageName, DeviceServerStandIn.client)
        assertTrue(dm.isDeviceManagerConnetcted)
    }

    @Test fun newerServerIsIncompatible() {
        // With version 1.1.0 the listener reports 2 instead of 0.
        DeviceServerStandIn.version = "1.1.0"
        assertEquals(2, connect())
    }

    @Test fun olderServerIsCompatibleWhateverItsLaterParts() {
        // With version 0.9.5 the listener still reports 0.
        DeviceServerStandIn.version = "0.9.5"
        assertEquals(0, connect())
    }

    @Test fun printerPrintsTextAndImageAndReportsStatus() {
        // Granting type 2 alone is enough to reach dm.printer here.
        connect(2)
        val printer = dm.printer
        // An 8x8 PNG encoded in memory; the server must receive exactly these bytes.
        val image = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        assertEquals(0, printer.open())
        assertEquals(0, printer.addStr("Invoice 42", 24, false))
        assertEquals(0, printer.addImg(image))
        val done = LinkedBlockingQueue<Int>()
        // Printing completes after start returns, and its result arrives through PrinterNotify;
        // await waits for it on the queue.
        printer.start(object : IPrinterListener.Stub() { override fun PrinterNotify(ret: Int) { done.put(ret) } })
        assertEquals(0, await(done))
        // The server records the queued items in order: the string first, then the image bytes
        // unchanged.
        assertEquals("Invoice 42", DeviceServerStandIn.printed[0])
        assertArrayEquals(image, DeviceServerStandIn.printed[1] as ByteArray)
        assertEquals(1, printer.status)
        printer.close()
        assertEquals(242, printer.status)
    }

    @Test fun everyOtherDeviceOpensAnswersAndCloses() {
        // Grants every type the devices below need. Each entry opens its device, makes one call
        // and closes it, and the three results are collected into a list.
        connect(0, 1, 3, 5, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 22)
        val idCard = LinkedBlockingQueue<Int>()
        // The test expects the first three bytes back as SAK, ATQA0 and ATQA1 and the remaining
        // four as the uid, which gives "8 4 0 55667701".
        DeviceServerStandIn.card = byteArrayOf(0x08, 0x04, 0x00, 0x55, 0x66, 0x77, 0x01)
        val answers = mapOf(
            "contactless" to dm.contactlessCardReader.run {
                // Each uid byte is written as two lowercase hex digits, so 0x55 0x66 0x77 0x01
                // becomes 55667701.
                listOf(open(), waitForCard(100), cardInfo.run { "$SAK $ATQA0 $ATQA1 " + uid.joinToString("") { "%02x".format(it) } }, close())
            },
            "msr" to dm.magneticCardReader.run { listOf(open(), waitForCard(100), close()) },
            "external msr" to device<MagneticStripeCardReader>(14).run { listOf(open(), waitForCard(100), close()) },
            "smart card" to dm.smartCardReader.run { listOf(open(0, null), waitForCard(0, 100), close()) },
            "pin pad" to dm.pinPad.run { listOf(open(), updateMasterKey(1, ByteArray(16), ByteArray(4)), close()) },
            "id card" to device<IDCardReader>(8).run {
                // readCard answers through its callback, so the middle result is the value awaited
                // from the queue, not readCard's return value.
                listOf(open(byteArrayOf(0), 100), readCard(100) { idCard.put(it) }.let { await(idCard) }, close())
            },
            "led" to dm.led.run { listOf(getLedStatus(), setLedSwitch(0, 1), close()) },
            "beep" to device<Beep>(22).run { listOf(getAdapterStatus(), beep(100), close()) },
            "serial" to dm.serialPort.run { listOf(open(0), send(0, byteArrayOf(1), 100), close(0)) },
            "barcode" to device<Barcode>(18).run { listOf(open(), scan(100)?.size, close()) },
            "cash box" to device<CashBox>(16).run { listOf(open(null), getStatus(), close()) },
            "cash box base" to device<CashBoxBase>(19).run { listOf(open(), getStatus(), close()) },
            "fingerprint" to device<FingerPrint>(17).run { listOf(open(0, "", "", null), getAllFingers(), close()) },
            "passbook" to device<PassBookPrinter>(13).run { listOf(open(), printInPosition(100, 1, byteArrayOf(65)), close()) },
            "display" to device<SecondaryDisplay>(20).run { listOf(open("1", 0), display("Hi", 0, 0, true, 0), close()) },
            "file system" to dm.fileSystem.run { listOf(open("log".toByteArray(), 3), write(0, byteArrayOf(1), 1), close(0)) },
            "net" to dm.net.run { listOf(open(0), connect("localhost", 9100, 100), close()) })
        // Contactless is checked on its own because its middle element is the card text, not a
        // code.
        assertEquals(listOf(0, 0, "8 4 0 55667701", 0), answers["contactless"])
        for ((name, got) in answers - "contactless") {
            // The middle result is NO_CARD for both magnetic-stripe readers, true for the beep and
            // 0 for every other device. The name is passed as the assertion message, so a failure
            // shows which device it was.
            val main: Any = if (name == "msr" || name == "external msr") NO_CARD else if (name == "beep") true else 0
            assertEquals(name, listOf(0, main, 0), got)
        }
    }

    @Test fun emvTransactionMessagesReachTheHandler() {
        connect()
        val got = LinkedBlockingQueue<Message>()
        val emv = dm.emvInterface
        // The handler runs on the main looper, which await idles. Message.obtain(m) takes a copy
        // because the looper recycles the original once handleMessage returns.
        emv.initialize(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(m: Message) { got.put(Message.obtain(m)) }
        })
        // Online preprocessing must return STATUS_CONTINUE before process() is called.
        assertEquals(EmvInterface.STATUS_CONTINUE, emv.preprocess(EmvInterface.EMV_PREPROCESS_ONLINE))
        emv.process()
        // The order is pinned: the card-removed message must come before the process message.
        await(got).run { assertEquals(EmvInterface.EMV_CARD_MSG, what); assertEquals(EmvInterface.CARD_REMOVED, arg1) }
        await(got).run {
            assertEquals(EmvInterface.EMV_PROCESS_MSG, what)
            assertEquals(listOf(EMV_STATUS.EMV_STA_IDLE, EMV_STATUS.EMV_FAIL), listOf(arg1, arg2))
        }
    }

    @Test fun systemManagerDeviceInfoAndNetManagerReachTheServer() {
        // SystemManager takes its permissions from this static list. The finally block resets the
        // list to null so that other tests start without these permissions.
        SystemManager.setPermEnable(arrayOf("android.permission.ACCESS_CPOSSYSTEM",
            "android.permission.CLOUDPOS_GET_DEVICE_INFO", "android.permission.ACCESS_NETWORKMANAGER"))
        val sm = SystemManager.getInstance(app)
        try {
            // Idling lets work posted by getInstance run before deviceInfo is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(android.os.Build.MODEL, sm.deviceInfo.model)
            // No reboot permission is in the list, so reboot returns ERROR_NO_PERMSSION.
            assertEquals(SystemManager.ERROR_NO_PERMSSION, sm.reboot())
            val net = sm.netManager
            assertEquals(0, net.setConnectionType(1))
            assertEquals(0, net.setStaticIpAddress("10.1.2.3"))
            assertEquals("10.1.2.3", net.staticIp)
            // The server records each call's arguments under interface and method name, which
            // shows that setConnectionType reached it with 1.
            assertEquals(listOf(1), DeviceServerStandIn.sent["INetManager.setConnectionType"])
        } finally {
            sm.destroy(); SystemManager.setPermEnable(null)
        }
    }

    @Test fun missingDevicePermissionIsRefused() {
        // Only type 9 is granted. The led is available, the printer getter throws
        // SecurityException, and SystemManager.getInstance returns null because its permission
        // list is not set.
        connect(9)
        assertNotNull(dm.led)
        assertThrows(SecurityException::class.java) { dm.printer }
        assertNull(SystemManager.getInstance(app))
    }
}
